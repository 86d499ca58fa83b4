package app.editor

import android.net.Uri
import io.ixteto.lib.model.VideoInfo
import app.images.flow.VideoParam
import app.pages.ErrorDispatchHandler
import app.search.browser.ErrorLogLambda
import kotlinx.coroutines.CoroutineScope

internal class VideoUriLoader(
    private val viewModel: EditorMainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val h = viewModel.filterAdapterData
        // Returns without loading when the timeline yields no VideoInfo, or when that info has no
        // uri. Nothing is collected in either case.
        val info: VideoInfo = lw.a0_2.I(viewModel.getTimeline()) ?: return
        val src: Uri = info.uri ?: return
        val flow = h.p(VideoParam(src))

        oz.v_2(VideoUriResult(2, null), flow)
            .let { oz.x_2(it, ErrorLogLambda(24, null)) }
            .let { oz.t_2(it, ErrorDispatchHandler(26, null)) }
            .collect(TimelineCollector(viewModel, 2))
    }
}
