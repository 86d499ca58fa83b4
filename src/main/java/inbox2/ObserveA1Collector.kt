package inbox2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class `ObserveA1Collector`(
    private val state: NotificationListener
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Connects the view model's profileState (the load-more row) with a ListEmitJob bound to this listener.
        state.getViewModel().profileState.collectLatest(ListEmitJob(state, null) as suspend (List<Any>) -> Unit)
    }
}
