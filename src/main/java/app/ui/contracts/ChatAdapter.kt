/*
 * Lists chat rows of three kinds (channels, an empty-state row and a load-more row) and builds
 * their holders. Channels are matched by id and compared by data-class equality. Any two
 * EmptyData, or any two LoadMoreData, count as the same item with the same contents. getLayoutId
 * picks a layout per item, and createViewHolder picks the holder by the binding's type.
 */
package app.ui.contracts

import androidx.databinding.ViewDataBinding
import app.binding.ChatBindingBase
import app.binding.LinearTextBinding
import io.ixteto.th.R
import recycler.BaseAdapter
import recycler.ListItem

class ChatAdapter(
    val onClickSendDirectMessage: () -> Unit,
    val onClickChannel: (Int?, String, String, Boolean) -> Unit,
    val onLongClickChannel: (Int?, String, String, Boolean) -> Unit
) : BaseAdapter() {

    /** The number of channel rows shown, which the paging handler counts from. */
    fun refreshKey(): Int = currentList.count { it is ChannelInfo }

    /**
     * Compares the contents of [oldItem] and [newItem].
     */
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is ChannelInfo && newItem is ChannelInfo -> {
                oldItem == newItem
            }
            // Each placeholder class has a fixed id and equals any instance of its class, so
            // swapping in a new placeholder object is not seen as a change.
            oldItem is EmptyData && newItem is EmptyData ||
            oldItem is LoadMoreData && newItem is LoadMoreData -> true
            else -> super.areContentsTheSame(oldItem, newItem)
        }
    }

    /**
     * Compares the identity of [oldItem] and [newItem].
     */
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return when {
            oldItem is ChannelInfo && newItem is ChannelInfo -> {
                // Only the id is compared here, so a channel whose message changed is treated as
                // an update of the same row, not a removal plus an insert.
                oldItem.id == newItem.id
            }
            oldItem is EmptyData && newItem is EmptyData ||
            oldItem is LoadMoreData && newItem is LoadMoreData -> true
            else -> super.areItemsTheSame(oldItem, newItem)
        }
    }

    override fun getLayoutId(position: Int): Int {
        // A position past the list end gives 0. Items must be ScreenEvent, since any other
        // ListItem fails this cast.
        val item = currentList.getOrNull(position) as ScreenEvent? ?: return 0
        return when (item) {
            is EmptyData -> R.layout.item_chat_channels_empty
            is ChannelInfo -> R.layout.item_chat_channel
            is LoadMoreData -> R.layout.view_loading_lottie
            else -> 0
        }
    }

    /**
     * Any binding that is neither a ChatBindingBase nor a LinearTextBinding gets a
     * DefaultViewHolder, which shows nothing.
     */
    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder {
        return when (binding) {
            is ChatBindingBase -> ChannelViewHolder(
                binding,
                onClickChannel,
                onLongClickChannel
            )
            is LinearTextBinding -> SendMessageViewHolder(
                binding,
                onClickSendDirectMessage
            )
            else -> DefaultViewHolder(binding)
        }
    }

    override fun onViewRecycled(holder: recycler.BaseViewHolder) {
        super.onViewRecycled(holder)
        // Drops the 500 ms post queued by SendMessageViewHolder.bind so it cannot run on a
        // recycled row; the next bind creates a fresh handler.
        if (holder is SendMessageViewHolder) {
            holder.handler?.removeCallbacksAndMessages(null)
            holder.handler = null
        }
    }
}
