package effect.timeline

import app.effects.LoadAllEffects
import app.search.browser.ErrorLogLambda
import app.pages.ErrorDispatchHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

internal class CombinedEffectsCollector(
    private val viewModel: EffectTimelineViewModel,
    private val items: List<Any?>
) {
    suspend operator fun invoke() {
        // Reads effectItems' current value together with items, so every run uses the latest
        // snapshot.
        val effects = viewModel.combinedEffectsAdapterData.p(
            LoadAllEffects(viewModel.effectItems.value, items)
        )
        // Uses code 23 and CollectSuggestions index 2, keeping combined results apart from the
        // pager and list results.
        effects
            .onStart(AdaptCombinedEffects(2, null))
            .catch { }
            .onCompletion { }.collect(
            CollectSuggestions(viewModel, 2)
        )
    }
}
