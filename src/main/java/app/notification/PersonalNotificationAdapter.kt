/*
 * Supplies a RecyclerView list of personal notifications. layoutFor picks a layout resource from
 * each item's concrete NotificationItem class, and createViewHolder picks a holder class from the
 * generated binding's type. onBindViewHolder then passes the item at a position to any holder that
 * is a BaseViewHolder. The shared listener goes into every specialized holder, and getItemFlow
 * supplies a single diff callback instance.
 */
package app.notification

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseBindingAdapter
import app.binding.LayoutBaseNotificationBinding
import app.binding.LayoutBaseNotificationFeedBinding
import app.binding.LayoutBaseNotificationProfileBinding
import app.binding.LayoutNotificationQnaBinding
import app.binding.LayoutNotificationReviewBinding
import app.binding.LayoutNotificationTodayCelebBinding
import app.binding.LayoutNotificationVoteCandidateBinding
import app.binding.LayoutNotificationVoteResultBinding
import app.binding.LayoutNotificationVoteWinnerBinding
import app.diff.ItemDiffCallback
import app.ui.notification.BaseNotificationViewHolder
import app.ui.notification.NotificationViewHolder
import app.ui.notification.NotificationViewHolder2
import androidx.recyclerview.widget.DiffUtil
import errors.UnknownItemException
import io.ixteto.th.R
import inbox2.NotificationListener
import ui.links.BindingViewHolder

class PersonalNotificationAdapter(
    callback: NotificationListener
) : BaseBindingAdapter() {

    /**
     * Passed to every specialized holder built in createViewHolder; the fallback BindingViewHolder
     * does not receive it.
     */
    val listener: ItemCallback = callback

    /**
     * Created once, so getItemFlow returns the same diff callback object on every call.
     */
    val viewPool: ItemDiffCallback = ItemDiffCallback(3)

    /** The rows shown, for the load-more trigger's count. */
    fun totalCount(): Int = itemCount

    /**
     * Matches on the binding's runtime class: nine known binding types map to three holder
     * classes, and any other binding falls through to a plain BindingViewHolder.
     */
    override fun createViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        return when (binding) {
            is LayoutBaseNotificationBinding -> {
                NotificationViewHolder(binding, listener)
            }
            is LayoutBaseNotificationProfileBinding -> {
                NotificationViewHolder(binding, listener)
            }
            is LayoutBaseNotificationFeedBinding -> {
                NotificationViewHolder(binding, listener)
            }
            is LayoutNotificationTodayCelebBinding -> {
                // Today-celeb bindings alone use NotificationViewHolder2.
                NotificationViewHolder2(binding, listener)
            }
            is LayoutNotificationVoteCandidateBinding -> {
                // Vote candidate and vote result bindings share BaseNotificationViewHolder.
                BaseNotificationViewHolder(binding, listener)
            }
            is LayoutNotificationVoteResultBinding -> {
                BaseNotificationViewHolder(binding, listener)
            }
            is LayoutNotificationVoteWinnerBinding -> {
                NotificationViewHolder(binding, listener)
            }
            is LayoutNotificationQnaBinding -> {
                NotificationViewHolder(binding, listener)
            }
            is LayoutNotificationReviewBinding -> {
                NotificationViewHolder(binding, listener)
            }
            else -> {
                BindingViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that are not BaseViewHolder instances are left unbound here.
        if (holder is BaseViewHolder) {
            // The cast throws ClassCastException if anything other than a NotificationItem sits at
            // this position.
            val item = getItem(position) as NotificationItem
            holder.bind(item)
        }
    }

    override fun getItemFlow(): DiffUtil.ItemCallback<Any> {
        return viewPool
    }

    override fun layoutFor(position: Int): Int {
        val item = getItem(position) as NotificationItem
        // Each item class maps to one layout. For example, a VoteWinner item gives
        // item_personal_notification_vote_winner, while any class not listed throws
        // UnknownItemException instead of returning a layout.
        return when (item) {
            is PostItem -> R.layout.item_personal_notification_post
            is FollowItem -> R.layout.item_personal_notification_follow
            is RequestItem -> R.layout.item_personal_notification_request
            is TodayCeleb -> R.layout.item_personal_notification_today_celeb
            is CreateReviewItem -> R.layout.item_personal_notification_level
            is QnaItem -> R.layout.item_personal_notification_qna
            is VoteWinner -> R.layout.item_personal_notification_vote_winner
            is VoteCandidate -> R.layout.item_personal_notification_vote_candidate
            is VoteResult -> R.layout.item_personal_notification_vote_result
            is Shimmer -> R.layout.item_personal_notification_shimmer
            else -> throw UnknownItemException(0)
        }
    }
}
