package views

import android.widget.ImageView
import kotlinx.coroutines.flow.FlowCollector
import screen.VideoPreviewViewModel

/**
 * The upload preview's overlay flow's completion step (R8 group, kind 7): the photo editor's
 * source [view], which showed the captured frame meanwhile, shows the cover as last drawn
 * (as the screen sets it when it opens).
 */
class PreviewImageAction(
    private val continuation: Any?,
    private val viewModel: VideoPreviewViewModel,
    private val view: ImageView,
    private val kind: Int,
) : suspend (FlowCollector<Nothing>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable?) {
        view.setImageBitmap(viewModel.bitmapMain.value)
    }
}
