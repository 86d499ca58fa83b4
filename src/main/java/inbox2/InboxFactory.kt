/*
 * Builds an inbox piece chosen by kind. Kind 0 joins the presenter, load-more and notification
 * adapters into one ConcatAdapter. Kinds 1 and 2 create notification adapters. Kind 3 asks the
 * view model to load notifications. Any other kind gives a scroll trigger that runs kind 3.
 */
package inbox2

import androidx.recyclerview.widget.ConcatAdapter
import app.diff.LoadMoreAdapter
import followrequest.LoadNotifications
import app.notification.NotificationAdapter
import app.notification.PersonalNotificationAdapter
import app.loadmore.ScrollPageTrigger

class `InboxFactory`(
    private val owner: NotificationListener,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // The casts fail unless lifecycleHelper and effectHandler hold these adapter types.
        0 -> ConcatAdapter(
        owner.getPresenter(),
        owner.lifecycleHelper.value as LoadMoreAdapter,
        owner.effectHandler.value as NotificationAdapter
    )
        1 -> NotificationAdapter(owner)
        2 -> PersonalNotificationAdapter(owner)
        3 -> {
            owner.getViewModel().sendIntent(LoadNotifications.INSTANCE)
            Unit
        }
        else -> ScrollPageTrigger(1) { InboxFactory(owner, 3)() }
    }
}
