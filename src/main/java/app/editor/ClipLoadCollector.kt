package app.editor

import app.search.browser.ErrorLogLambda
import app.pages.ErrorDispatchHandler
import kotlinx.coroutines.CoroutineScope

internal class ClipLoadCollector(
    private val viewModel: EditorMainViewModel,
    private val path: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.previewSingleFilter.p(path)

        // The flow is wrapped in this order before collecting, and its result reaches
        // TimelineCollector with code 8.
        oz.v_2(SubmitEffectListAction(2, null), flow)
            .let { oz.x_2(it, ErrorLogLambda(26, null)) }
            .let { oz.t_2(it, ErrorDispatchHandler(29, null)) }
            .collect(TimelineCollector(viewModel, 8))
    }
}
