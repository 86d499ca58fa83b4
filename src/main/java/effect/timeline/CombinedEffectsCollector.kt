/*
 * Loads the combined effect adapter data for the current video infos and the given items, then
 * feeds each emitted value to ListCollector with kind 2. Failures in that flow are logged under
 * "VEditorIssue" and end collection without rethrowing.
 */
package effect.timeline

import app.editor.timeline.AdapterDataParams as LoadAllEffects
import app.search.browser.ErrorLogLambda
import app.pages.ErrorDispatchHandler
import kotlinx.coroutines.flow.onStart
import effect.timeline.ListCollector as CollectSuggestions
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal class CombinedEffectsCollector(
    private val viewModel: EffectTimelineViewModel,
    private val items: List<Any?>
) {
    suspend operator fun invoke() {
        val effects = viewModel.combinedEffectsAdapterData.invoke(
            LoadAllEffects(viewModel.videoInfos.value, items as List<editor.effect.list.FrameData>)
        )
        effects
            .onStart { }
            .catch { logging.CrashReporter.logException("VEditorIssue", it) }
            .onCompletion { }.collect(
            CollectSuggestions(viewModel, 2)
        )
    }
}
