/*
 * Keeps the channel list at the top when items are inserted or removed while the first item is
 * fully visible. Without this, RecyclerView keeps the old first row in place, and a channel
 * inserted at position 0 would stay above the visible area.
 */
package chat2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractChatBinding
import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity

class ScrollToTopObserver(private val activity: ChatChannelsActivity) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val recyclerView = (activity.binding as AbstractChatBinding).recyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // The position is 0 only when the user is already at the top; any other scroll position is
        // left alone.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) recyclerView.scrollToPosition(0)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        val recyclerView = (activity.binding as AbstractChatBinding).recyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) recyclerView.scrollToPosition(0)
        // After a removal, this also rebinds the row that now sits at positionStart.
        activity.channelAdapter.notifyItemChanged(positionStart)
    }
}
