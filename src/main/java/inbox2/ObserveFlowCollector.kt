package inbox2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class `ObserveFlowCollector`(
    private val state: NotificationListener
) : suspend (CoroutineScope) -> Unit {
    /** The form InboxInitJob launches it in (the continuation is unused). */
    constructor(state: NotificationListener, completion: kotlin.coroutines.Continuation<*>?) : this(state)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Connects the view model's inboxState with the list submitter (ListCollectJob) bound to this listener.
        state.getViewModel().inboxState.collectLatest(ListCollectJob(state, null) as suspend (List<Any?>) -> Unit)
    }
}
