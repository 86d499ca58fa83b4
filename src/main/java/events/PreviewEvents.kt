package events

import android.graphics.Bitmap
import android.widget.ImageView
import com.google.android.exoplayer2.ui.StyledPlayerView

/** The video preview screen's events (VideoPreviewViewModel.onEvent). */

/** The screen's two player views are ready: the main one shows the video, the second one is prepared. */
class PlayerViewsEvent(val primaryView: StyledPlayerView, val secondaryView: StyledPlayerView)

/** Pauses both players; its senders name it PausePlayback or PauseVideo. */
object PlayEvent

/** Plays the main player; its sender names it PlayVideo. */
object PauseEvent

/** The screen came back: both players continue from the current position. */
object ResumeEvent

/** The preview's motion layout reached the state [stateId]. */
class TransitionEvent(val stateId: Int)

/** A captured frame ([bitmap]) shows in the photo editor's source ([imageView]) and the editor ([overlay]) is drawn over it. */
class OverlayEvent(val imageView: ImageView, val overlay: photoeditor.PhotoEditorController, val bitmap: Bitmap?)
