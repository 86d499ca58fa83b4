package ui.chat.holder

import android.view.View
import android.view.View.OnLongClickListener
import app.chat.send.MessageItem
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import viewholders.FeedCardViewHolder
import viewholders.FeedPreviewViewHolder
import app.feed.likedprofiles.LikedProfilesBottomSheet
import post.PostViewHolder

/**
 * holder's type depends on kind, and a holder of the wrong type fails the cast.
 */
class MessageLongClickListener(
    val holder: Any,
    val kind: Int,
) : OnLongClickListener {
    /**
     * Every branch returns true and consumes the long press, except kinds 5 and above, which
     * return false when a listener is set but the entity is null.
     */
    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            0 -> {
                with(holder as MessageViewHolder) {
                    (currentMessage as MessageItem?)?.message?.let {
                        onLongClickMessage(it)
                    }
                }
                return true
            }

            1 -> {
                with(holder as OtherProfileListener) {
                    val item = fileItem
                    if (item != null) {
                        val message = item.message
                        // Only messages that were sent can be long-pressed; pending or failed ones
                        // are ignored.
                        if (message.sendingStatus == SendingStatus.SUCCEEDED) {
                            onLongClick(message)
                        }
                    }
                }
                return true
            }

            2 -> {
                with(holder as MessageViewHolder) {
                    (currentMessage as BaseMessage?)?.let {
                        if (it.sendingStatus == SendingStatus.SUCCEEDED) {
                            onLongClickMessage(it)
                        }
                    }
                }
                return true
            }

            3 -> {
                with(holder as LikedProfilesBottomSheet) {
                    javaClass
                }
                return true
            }

            4 -> {
                with(holder as PostViewHolder) {
                    cheatListener.javaClass
                }
                return true
            }

            5 -> {
                with(holder as FeedCardViewHolder) {
                    if (messageListener != null) {
                        val feedEntity = entity ?: return false
                        feedEntity.id
                    }
                }
                return true
            }

            else -> {
                with(holder as FeedPreviewViewHolder) {
                    if (messageListener != null) {
                        val feedEntity = entity ?: return false
                        feedEntity.id
                    }
                }
                return true
            }
        }
    }
}
