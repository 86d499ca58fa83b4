package maincontract

import android.graphics.Bitmap
import android.net.Uri
import com.fenriro.sdk.ve.effects.music.MusicEffect
import editor.action.EditorEvent
import io.ixteto.core.data.model.Sound

// The editor's effects that place elements over the video and pick its sound, under the names
// the activity's effect collector (app.editor.EditorFlowCollector) gives them.

/** An effect for the editor screen: the tree's editor events. */
typealias VEMainEffect = EditorEvent

/** An emoji to place, drawn as [bitmap]; [nameTag] names it. */
data class AddEmoji(val bitmap: Bitmap, val nameTag: String?) : EditorEvent

/** A text to place, rendered as [bitmap]. */
data class AddText(val bitmap: Bitmap, val nameTag: String?) : EditorEvent

/** A sticker to place from its image. */
data class AddSticker(val bitmap: Bitmap, val nameTag: String?) : EditorEvent

/** A sticker to place, loaded from [uri]. */
data class AddStickerUri(val uri: Uri, val nameTag: String?) : EditorEvent

/** A sound picked for the video, with its music effects. */
data class SelectSound(val sound: Sound, val items: MutableList<MusicEffect>) : EditorEvent
