/*
 * Binds chat message rows in one of two layouts, chosen by the public constructor: viewType 0 for
 * a ChatMessageBase row and 1 for a ChatMessageBindingBase row. attachListeners and bindItem both
 * branch on viewType and cast binding to the matching class. The private primary constructor keeps
 * binding and viewType in agreement. bind stores a MessageItem in currentMessage for type 0 and
 * the inner BaseMessage for type 1. These are the types that MessageLongClickListener kinds 0 and
 * 2 cast back to.
 */
package ui.chat.holder

import androidx.databinding.ViewDataBinding
import app.chat.send.BaseViewHolder
import recycler.ListItem
import app.chat.send.MessageItem
import app.chat.send.TextMessageItem
import com.bumptech.glide.ViewHelpers
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import app.binding.ChatMessageBase
import app.binding.ChatMessageBindingBase

class MessageViewHolder private constructor(
    override val binding: ViewDataBinding,
    val viewType: Int,
    val onViewProfile: Function1<*, Unit>,
    val onLongClickMessage: (message: BaseMessage) -> Unit
) : BaseViewHolder(binding) {

    constructor(
        binding: ChatMessageBase,
        onViewProfile: (profileId: Int) -> Unit,
        onLongClickMessage: (message: BaseMessage) -> Unit
    ) : this(binding, 0, onViewProfile, onLongClickMessage)

    /**
     * For type 1, the onViewProfile field holds onClickFailedItem, since both constructors fill
     * the same slot.
     */
    constructor(
        binding: ChatMessageBindingBase,
        onClickFailedItem: (message: BaseMessage) -> Unit,
        onLongClickMessage: (message: BaseMessage) -> Unit
    ) : this(binding, 1, onClickFailedItem, onLongClickMessage)

    /**
     * This stays null until a matching item is bound, and until then the long-press handlers skip
     * their callback.
     */
    var currentMessage: Any? = null

    /**
     * Type 0 wires the avatar and message view, and type 1 wires the failed icon and failed view.
     */
    override fun attachListeners() {
        when (viewType) {
            0 -> {
                with(binding as ChatMessageBase) {
                    ViewHelpers.setOnSingleClickListener(avatarImage, 0L, androidx.fragment.app.f_2(this@MessageViewHolder, 11), 3)
                    messageView.setOnLongClickListener(
                        MessageLongClickListener(
                            this@MessageViewHolder,
                            0
                        )
                    )
                }
            }

            else -> {
                with(binding as ChatMessageBindingBase) {
                    ViewHelpers.setOnSingleClickListener(ivFailed, 0L, androidx.fragment.app.f_2(this@MessageViewHolder, 12), 3)
                    failedView.setOnLongClickListener(
                        MessageLongClickListener(
                            this@MessageViewHolder,
                            2
                        )
                    )
                }
            }
        }
    }

    override fun bind(item: ListItem) {
        bindItem(item)
    }

    fun bindItem(dataItem: ListItem) {
        when (viewType) {
            0 -> {
                bindMessage(dataItem)
            }

            else -> {
                // Type 1 accepts only a TextMessageItem, and its subtitle is set from the message
                // text after the status flags, whatever the status.
                if (dataItem is TextMessageItem) {
                    val message = dataItem.message
                    currentMessage = message
                    with(binding as ChatMessageBindingBase) {
                        // For SUCCEEDED, unread, highlight and time come from the item. PENDING
                        // and every other status clear unread and highlight, and any status
                        // besides those two, such as FAILED, is shown as failed.
                        when (message.sendingStatus) {
                            SendingStatus.SUCCEEDED -> {
                                setPending(false)
                                setFailed(false)
                                setUnread(dataItem.isUnread)
                                setHighlighted(dataItem.isHighlighted)
                                setTime(dataItem.message.createdAt)
                                setUserId(dataItem.message.createdAt)
                            }

                            SendingStatus.PENDING -> {
                                setPending(true)
                                setFailed(false)
                                setUnread(false)
                                setHighlighted(false)
                            }

                            else -> {
                                setPending(false)
                                setFailed(true)
                                setUnread(false)
                                setHighlighted(false)
                            }
                        }
                    }
                    (binding as ChatMessageBindingBase).setSubtitle(dataItem.message.message)
                }
            }
        }
    }

    /**
     * Type 0 takes its name from the message text and its image URL from the caption; items that
     * are not a MessageItem are ignored.
     */
    private fun bindMessage(item: ListItem) {
        if (item is MessageItem) {
            val messageItem = item
            currentMessage = item
            with(binding as ChatMessageBase) {
                setFollowed(messageItem.isFollowed)
                setImageUrl(messageItem.caption)
                setName(messageItem.message.message)
                setShowStatus(messageItem.isShowStatus)
                setVerified(messageItem.isVerified)
                setUserId(item.message.createdAt)
                setCount(messageItem.message.createdAt)
            }
        }
    }
}
