package inbox2

import kotlinx.coroutines.CoroutineScope

/**
 * The load-more row below the inbox list (InboxInitJob launches it beside ObserveFlowCollector):
 * ObserveA1Collector hands the view model's profileState to the LoadMoreAdapter.
 */
class ObserveLoadMoreCollector(
    private val state: NotificationListener
) : suspend (CoroutineScope) -> Unit {
    /** The form InboxInitJob launches it in (the continuation is unused). */
    constructor(state: NotificationListener, completion: kotlin.coroutines.Continuation<*>?) : this(state)

    override suspend operator fun invoke(scope: CoroutineScope) = ObserveA1Collector(state)(scope)
}

/**
 * The empty inbox row (InboxInitJob launches it beside ObserveFlowCollector): ObserveC1Collector
 * hands the view model's emptyState to the NotificationAdapter.
 */
class ObserveNotificationCollector(
    private val state: NotificationListener
) : suspend (CoroutineScope) -> Unit {
    /** The form InboxInitJob launches it in (the continuation is unused). */
    constructor(state: NotificationListener, completion: kotlin.coroutines.Continuation<*>?) : this(state)

    override suspend operator fun invoke(scope: CoroutineScope) = ObserveC1Collector(state)(scope)
}
