/*
 * Requests the effect list adapter data with Unit and collects the resulting flow into
 * ListCollector with kind 1. Upstream failures are logged under "VEditorIssue" and stop collection
 * without rethrowing. Errors thrown inside ListCollector are outside catch's reach.
 */
package effect.timeline

import app.search.browser.ErrorLogLambda
import app.pages.ErrorDispatchHandler
import kotlinx.coroutines.flow.onStart
import effect.timeline.ListCollector as CollectSuggestions
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal class ListEffectsCollector(
    private val viewModel: EffectTimelineViewModel
) {
    suspend operator fun invoke() {
        val effects = viewModel.effectListAdapterData.invoke(Unit)
        effects
            .onStart { }
            .catch { logging.CrashReporter.logException("VEditorIssue", it) }
            .onCompletion { }.collect(CollectSuggestions(viewModel, 1))
    }
}
