/*
 * Sets the upload screen's views for each Boolean from the editor view model's isLoading flow,
 * which CollectPlayerReadyLambda collects. On true it fades out the preview image and makes the
 * player and element editor visible. On false it makes those two views invisible.
 */
package tr

import android.view.View
import com.google.android.exoplayer2.ui.StyledPlayerView
import io.ixteto.ui.customview.CustomShapeableImageView
import io.ixteto.ui.ve.upload.main.UploadActivity
import app.binding.ActivityEdUploadBinding
import app.binding.MediaCardBinding as LayoutUploadEditorBinding
import io.ixteto.ui.ve.upload.main.elementEditorView
import io.ixteto.ui.ve.upload.main.ivPreview
import io.ixteto.ui.ve.upload.main.mainPlayerView

/** Shows the player and editor once ready and fades out the preview image. */
class PreviewVisibilityLambda(
    @JvmField val activity: UploadActivity,
    continuation: kotlin.coroutines.Continuation<Any?>?
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(ready: Boolean) {
        val binding = activity.binding as ActivityEdUploadBinding
        if (ready) {
            val preview: CustomShapeableImageView = binding.ivPreview
            // IndexedLambda with id 0 makes ivPreview invisible when it runs. On false the preview
            // image is left as it is.
            com.bumptech.glide.ViewHelpers.fadeOut(preview, 0L, false, IndexedLambda(binding, 0), 3)
        }
        val editor: LayoutUploadEditorBinding = binding.mediaBinding
        val playerView: StyledPlayerView = editor.mainPlayerView
        val hidden = !ready
        // INVISIBLE rather than GONE keeps the views' layout space, so showing them later does not
        // shift the layout.
        playerView.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        val elementEditorView: View = editor.elementEditorView
        elementEditorView.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }
}
