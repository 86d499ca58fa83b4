/*
 * Keeps the combined effects in step with the view model's effectItems flow. On each emission it
 * runs CombinedEffectsCollector with the items given at construction; the emitted value itself is
 * not used. collectLatest cancels a run still in progress when a new emission arrives. The class
 * can be launched as a suspend (CoroutineScope) -> Unit.
 */
package effect.timeline

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class EffectsLoader(
    private val viewModel: EffectTimelineViewModel,
    private val items: List<Any?>
) : suspend (CoroutineScope) -> Unit {

    /** The selection step's form (ListCollector launches it): the continuation slot is not used. */
    constructor(viewModel: EffectTimelineViewModel, items: List<Any?>, continuation: Continuation<*>?) : this(viewModel, items)

    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.effectItems
            .collectLatest {
                CombinedEffectsCollector(viewModel,
                    items
                )()
            }
    }
}
