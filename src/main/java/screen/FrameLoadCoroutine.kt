package screen

import android.widget.ImageView
import editor.ImageSource
import flows.FlowActions
import views.PreviewImageAction

suspend fun frameLoadCoroutine(
    viewModel: VideoPreviewViewModel,
    source: ImageSource,
    view: ImageView
) {
    // collect suspends until the combined flow stops emitting, and each frame goes to
    // PreviewFrameCollector.
    val frames = viewModel.generateOverlayBitmap.p(source)
    oz.t_2(
        oz.x_2(oz.v_2(FrameTransform(2, null), frames), FlowActions(7, null)),
        PreviewImageAction(null, viewModel, view, 7)
    ).collect(PreviewFrameCollector(viewModel, 0))
}
