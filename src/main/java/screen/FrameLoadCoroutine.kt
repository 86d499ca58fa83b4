/*
 * Asks the view model to turn the editor controller into a flow of overlay frames, then collects
 * it into PreviewFrameCollector, wrapped by a start step, an error handler and a completion action
 * that receives the ImageView.
 */
package screen

import android.widget.ImageView
import photoeditor.PhotoEditorController
import flows.FlowActions
import views.PreviewImageAction
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

suspend fun frameLoadCoroutine(
    viewModel: VideoPreviewViewModel,
    source: PhotoEditorController,
    view: ImageView
) {
    val frames = viewModel.generateOverlayBitmap.invoke(source)
    frames
        .onStart(ShowPlayerFlowStep(2, null))
        .catch(FlowActions(7, null))
        .onCompletion(PreviewImageAction(null, viewModel, view, 7)).collect(PreviewFrameCollector(viewModel, 0))
}
