package upload

import io.ixteto.ui.ve.upload.main.UploadActivity
import io.ixteto.ui.widget.SelectableElementView

/**
 * The upload screen's photo editor listener: while an element is dragged over the cover, the
 * screen's play icon hides, and shows again once it is let go.
 */
class PhotoEditorListener(private val activity: UploadActivity) : photoeditor.PhotoEditorListener {
    override fun onDragStarted(element: SelectableElementView) {
        activity.binding.mediaBinding.thumbnail.visibility = android.view.View.INVISIBLE
    }

    override fun onDragEnded(element: SelectableElementView) {
        activity.binding.mediaBinding.thumbnail.visibility = android.view.View.VISIBLE
    }
}
