package effect.timeline

import app.search.browser.ErrorLogLambda
import app.pages.ErrorDispatchHandler

internal class ListEffectsCollector(
    private val viewModel: EffectTimelineViewModel
) {
    /**
     * Same pipeline shape as the pager collector, but for list data, with code 22 and
     * CollectSuggestions index 1.
     */
    suspend operator fun invoke() {
        val effects = viewModel.effectListAdapterData.p(Unit)
        oz.t_2(
            oz.x_2(
                oz.v_2(ConvertSuggestionItems(2, null), effects),
                ErrorLogLambda(22, null)
            ),
            ErrorDispatchHandler(22, null)
        ).collect(CollectSuggestions(viewModel, 1))
    }
}
