package effect.timeline

import kotlinx.coroutines.flow.collectLatest

internal class EffectsLoader(
    private val viewModel: EffectTimelineViewModel,
    private val items: List<Any?>
) {
    suspend operator fun invoke() {
        // Each new effectItems value cancels the running combined collection and starts it again.
        viewModel.effectItems
            .collectLatest {
                CombinedEffectsCollector(viewModel,
                    items
                )()
            }
    }
}
