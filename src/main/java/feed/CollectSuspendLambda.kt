package feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Loads the owner's data for [flag] and collects the resulting flow. */
internal class CollectSuspendLambda(
    private val owner: AppViewModel,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Start and completion actions run even on failure. The catch follows onCompletion, so it sees
     * upstream errors only.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.updateMarketingPushUseCase(flag)
            .onStart(FlowStartAction(2))
            .onCompletion(FlowCompletionAction(4))
            .catch(FlowErrorAction(4))
            .collect(ResultCollector())
    }
}
