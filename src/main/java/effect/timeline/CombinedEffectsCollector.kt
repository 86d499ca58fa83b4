package effect.timeline

import app.effects.LoadAllEffects
import app.search.browser.ErrorLogLambda
import app.pages.ErrorDispatchHandler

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
        oz.t_2(
            oz.x_2(
                oz.v_2(AdaptCombinedEffects(2, null), effects),
                ErrorLogLambda(23, null)
            ),
            ErrorDispatchHandler(23, null)
        ).collect(
            CollectSuggestions(viewModel, 2)
        )
    }
}
