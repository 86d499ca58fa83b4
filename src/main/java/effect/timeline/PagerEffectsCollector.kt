/*
 * Requests the effect frame adapter data with Unit and collects the resulting flow into
 * ListCollector with kind 0. Upstream failures are logged under "VEditorIssue" and end collection
 * quietly. Errors thrown by ListCollector itself are not caught here.
 */
package effect.timeline

import app.search.browser.ErrorLogLambda
import app.pages.ErrorDispatchHandler
import kotlinx.coroutines.flow.onStart
import effect.timeline.ListCollector as CollectSuggestions
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal class PagerEffectsCollector(
    private val viewModel: EffectTimelineViewModel
) {
    suspend operator fun invoke() {
        val effects = viewModel.effectFrameAdapterData.invoke(Unit)
        effects
            .onStart { }
            .catch { logging.CrashReporter.logException("VEditorIssue", it) }
            .onCompletion { }.collect(CollectSuggestions(viewModel, 0))
    }
}
