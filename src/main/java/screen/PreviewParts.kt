package screen

import android.widget.ImageView
import app.util2.launchInScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** The preview's lazy sizes and listeners (kinds 0-5) are [SizeProvider]'s. */
typealias VideoPreviewLazyInit = SizeProvider

/** A player flow's failure goes to the preview's error handler. */
typealias PlayerFlowCallback = ErrorHandlerReference

/** The preview's state: whether the players are ready, and the motion layout's current state. */
class PlayerStateCombiner : suspend (Boolean, Int) -> Pair<Boolean, Int> {
    override suspend fun invoke(isLoading: Boolean, startId: Int): Pair<Boolean, Int> = Pair(isLoading, startId)
}

/** The main player flow's start (R8 group, kind 2): nothing to do before the player comes. */
class ShowPlayerFlowStep(private val kind: Int, private val continuation: Any?) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {}
}

/** The second player flow's start (R8 group, kind 2): nothing to do before the player comes. */
class PreparePlayerFlowStep(private val kind: Int, private val continuation: Any?) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {}
}

/**
 * Takes the prepared players: kind 1 is the main player (the preview's player listener follows
 * it), kind 2 the second one (the thumbnail picker's, followed by its own listener).
 */
typealias PlayerFlowCollector = StateEmitter

/** The second player's listener: it counts as prepared once it is ready. */
class DeleteFollowParams(private val viewModel: VideoPreviewViewModel) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) viewModel.playerPrepared = true
    }
}

/** After the video's duration is read: its frame strip is made at once (else when the player is ready). */
class InitVideoCoroutine(private val viewModel: VideoPreviewViewModel, private val continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.durationMs > 0L) {
            viewModel.launchInScope { thumbnailListCoroutine(viewModel) }
        }
    }
}

/** Takes the overlay's drawn bitmap (kind 0: the position, then BitmapLoaded). */
typealias PreviewFrameCollector = StateEmitter

/** Launched by [ImageLoader] once the captured frame shows: loads the editor's layer over it. */
class LinksAction(
    private val viewModel: VideoPreviewViewModel,
    private val source: photoeditor.PhotoEditorController,
    private val view: ImageView,
    private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = frameLoadCoroutine(viewModel, source, view)
}
