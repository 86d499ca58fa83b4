/*
 * Builds the chat detail list from ChatItem rows: a header, sent and received text, and sent and
 * received pictures. getItemViewType returns a layout id for each row, and onCreateViewHolder
 * picks the holder by the binding made from that layout, passing on the activity's callbacks.
 * areItemsTheSame and areContentsTheSame use the companion helpers so that list diffs follow the
 * messages even as they go from pending to sent. The screen width is measured once and shared by
 * every picture holder.
 */
package app.chat.send

import android.util.DisplayMetrics
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseAdapter
import recycler.ListItem
import com.bumptech.glide.NavigationHelpers
import com.sendbird.android.message.BaseMessage
import databinding.ItemChatDetailHeaderBinding
import databinding.ItemChatReceiveImageBinding
import databinding.ItemChatReceiveMessageBinding
import databinding.ItemChatSendImageBinding
import databinding.ItemChatSendMessageBinding
import io.ixteto.core.data.model.ChatPreviewImage
import io.ixteto.th.R
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import ui.chat.holder.FileMessageViewHolder
import ui.chat.holder.ImageViewHolder
import ui.chat.holder.MessageViewHolder
import ui.chat.holder.ProfileViewHolder
import util.StringUtils

class ChatDetailAdapter(
    val context: ChatDetailActivity,
    private val onClickImage: (View, ChatPreviewImage) -> Any,
    private val onViewProfile: (Int) -> Unit,
    private val onClickFailedItem: (BaseMessage) -> Unit,
    private val onLongClickMessage: (BaseMessage) -> Unit,
) : BaseAdapter() {
    /**
     * Reads the activity's default display the first time a picture holder is created, then keeps
     * that pixel width for all later holders.
     */
    private val widthLazy = lazy { DisplayMetrics().let { displayMetrics ->
        (context.windowManager.defaultDisplay.getMetrics(displayMetrics))
        displayMetrics.widthPixels
    }}
    /**
     * Each row must be a ChatItem or the cast throws. Message rows match only when both are the
     * same subtype and isSameMessage agrees. The header matches on its id and profile id. Any
     * other pairing goes to the base adapter.
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        val oldData = oldItem as ChatItem
        val newData = newItem as ChatItem

        return if (oldData is FileMessageItem && newData is FileMessageItem)
            isSameMessage(oldData.message, newData.message)
        else if (oldData is TextMessageItem && newData is TextMessageItem)
            isSameMessage(oldData.message, newData.message)
        else if (oldData is MessageItem && newData is MessageItem)
            isSameMessage(oldData.message, newData.message)
        else if (oldData is ImageItem && newData is ImageItem)
            isSameMessage(oldData.message, newData.message)
        else if (oldData is HeaderInfoData && newData is HeaderInfoData)
            oldData.id == newData.id && oldData.profile.id == newData.profile.id
        else super.areItemsTheSame(oldData, newData)
    }

    /**
     * Only sent picture rows also compare isShowTime, so flipping that flag rebinds the row. Other
     * message rows compare only their message content. The header goes to the base check.
     */
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        val oldData = oldItem as ChatItem
        val newData = newItem as ChatItem

        return if (oldData is FileMessageItem && newData is FileMessageItem) {
            if (oldData.isShowTime != newData.isShowTime) {
                false
            } else {
                isSameContent(oldData.message, newData.message)
            }
        } else if (oldData is TextMessageItem && newData is TextMessageItem) {
            isSameContent(oldData.message, newData.message)
        } else if (oldData is MessageItem && newData is MessageItem) {
            isSameContent(oldData.message, newData.message)
        } else if (oldData is ImageItem && newData is ImageItem) {
            isSameContent(oldData.message, newData.message)
        } else super.areContentsTheSame(oldData, newData)
    }

    /**
     * The layout id doubles as the view type, so the binding made for it selects the holder below.
     * A null item gives 0. A ChatItem of any other subtype throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = this.getItem(position) as ChatItem? ?: return 0

        return when(item){
            is HeaderInfoData -> R.layout.item_chat_detail_header
            is TextMessageItem -> R.layout.item_chat_send_message
            is MessageItem -> R.layout.item_chat_receive_message
            is FileMessageItem -> R.layout.item_chat_send_image
            is ImageItem -> R.layout.item_chat_receive_image
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(binding: ViewDataBinding): BaseViewHolder {
        return when(binding){
            is ItemChatSendImageBinding -> {
                // The preview names the picture's sender, as a received picture's does (ImageClickAction).
                lateinit var holder: FileMessageViewHolder
                // The holder is declared first so the click lambda can read its position when the
                // click happens, not when the holder is made. The local file path is preferred
                // over the url.
                holder = FileMessageViewHolder(binding, widthLazy.value, { file, url -> onClickImage(binding.coverView, senderPreview(holder.bindingAdapterPosition, file?.path ?: url)) }, { onClickFailedItem(it.message) }, { onLongClickMessage(it.message); true })
                holder
            }
            is ItemChatSendMessageBinding -> MessageViewHolder(binding, onClickFailedItem, onLongClickMessage)
            is ItemChatDetailHeaderBinding -> ProfileViewHolder(binding, onViewProfile)
            is ItemChatReceiveMessageBinding -> MessageViewHolder(binding, onViewProfile, onLongClickMessage)
            is ItemChatReceiveImageBinding -> ImageViewHolder(binding, widthLazy.value, onClickImage, onViewProfile)
            else -> UnknownItemViewHolder(binding)
        }
    }

    /**
     * The holder must be a chat BaseViewHolder or the cast throws.
     */
    override fun onViewRecycled(holder: recycler.BaseViewHolder) {
        holder as BaseViewHolder
    }

    /** The row at [position], or null outside the list. */
    fun getItemAt(position: Int): ListItem? = getItemOrNull(position)

    /** The preview of the picture at [position]: its sender's id, nickname and avatar, and [imageUrl]. */
    private fun senderPreview(position: Int, imageUrl: String) = (getItemAt(position) as? FileMessageItem)?.message?.sender.let {
        // If the row at that position is not a FileMessageItem, or it has no sender, the nickname
        // and avatar become empty strings and only imageUrl carries data.
        ChatPreviewImage(StringUtils.toIntOrZero(NavigationHelpers.emptyIfNull(it?.userId)), it?.nickname ?: "", it?.plainProfileImageUrl ?: "", imageUrl)
    }

    companion object {
        @JvmStatic
        fun isSameMessage(left: BaseMessage, right: BaseMessage): Boolean {
            // Server ids are compared only when both are positive. Otherwise the request ids are
            // compared. For example, ids 0 and 42 with the same requestId count as the same
            // message.
            return if(left.messageId > 0 && right.messageId > 0) left.messageId == right.messageId
            else left.requestId == right.requestId
        }

        @JvmStatic
        fun isSameContent(left: BaseMessage, right: BaseMessage): Boolean {
            // A change to the text, the sender's nickname, the sending status or updatedAt makes
            // the row rebind.
            return left.message == right.message &&
                    left.sender?.nickname == right.sender?.nickname &&
                    left.sendingStatus == right.sendingStatus
                    && left.updatedAt == right.updatedAt
        }
    }
}
