package effect.timeline

import app.search.browser.ErrorLogLambda
import app.pages.ErrorDispatchHandler

internal class PagerEffectsCollector(
    private val viewModel: EffectTimelineViewModel
) {
    /**
     * Feeds frame effects to CollectSuggestions with index 0; code 21 sets these errors apart from
     * codes 22 and 23.
     */
    suspend operator fun invoke() {
        val effects = viewModel.effectFrameAdapterData.p(Unit)
        oz.t_2(
            oz.x_2(
                oz.v_2(AdaptEffectCategories(2, null), effects),
                ErrorLogLambda(21, null)
            ),
            ErrorDispatchHandler(21, null)
        ).collect(CollectSuggestions(viewModel, 0))
    }
}
