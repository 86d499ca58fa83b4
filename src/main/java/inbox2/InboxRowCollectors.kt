package inbox2

import app.diff.LoadMoreAdapter
import app.notification.NotificationAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The load-more row below the inbox list (InboxInitJob launches it beside ObserveFlowCollector):
 * the view model's profileState ([true] while a later page loads, else empty) goes to the
 * LoadMoreAdapter.
 */
class ObserveLoadMoreCollector(
    private val state: NotificationListener
) : suspend (CoroutineScope) -> Unit {
    /** The form InboxInitJob launches it in (the continuation is unused). */
    constructor(state: NotificationListener, completion: kotlin.coroutines.Continuation<*>?) : this(state)

    override suspend operator fun invoke(scope: CoroutineScope) {
        state.getViewModel().profileState.collectLatest { (state.lifecycleHelper.value as LoadMoreAdapter).submitList(it) }
    }
}

/**
 * The empty inbox row (InboxInitJob launches it beside ObserveFlowCollector): the view model's
 * emptyState ([Unit] when the first page has no notifications, else empty) goes to the
 * NotificationAdapter.
 */
class ObserveNotificationCollector(
    private val state: NotificationListener
) : suspend (CoroutineScope) -> Unit {
    /** The form InboxInitJob launches it in (the continuation is unused). */
    constructor(state: NotificationListener, completion: kotlin.coroutines.Continuation<*>?) : this(state)

    override suspend operator fun invoke(scope: CoroutineScope) {
        state.getViewModel().emptyState.collectLatest { (state.effectHandler.value as NotificationAdapter).submitList(it) }
    }
}
