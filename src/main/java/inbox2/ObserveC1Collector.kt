package inbox2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class `ObserveC1Collector`(
    private val state: NotificationListener
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Connects the view model's emptyState (the empty inbox row) with a ListEmitJob2 bound to this listener.
        state.getViewModel().emptyState.collectLatest(ListEmitJob2(state, null) as suspend (List<Any>) -> Unit)
    }
}
