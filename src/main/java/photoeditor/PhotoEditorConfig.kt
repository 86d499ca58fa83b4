package photoeditor

import android.content.Context
import android.view.ViewGroup
import io.ixteto.lib.element.PhotoEditorView

/** What a [PhotoEditorController] works on: the editor view and the [container] its elements go into (the view itself when none is set). */
class PhotoEditorConfig(val context: Context, val view: PhotoEditorView) {
    var container: ViewGroup? = null

    /** The upload screen's thumbnail card (the frame strip's handle); its elements go into the view, over the player. */
    var cardView: ViewGroup? = null
}
