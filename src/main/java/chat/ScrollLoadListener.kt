/*
 * Watches the chat adapter and keeps the newest message in view as rows arrive. An insert while
 * the second-to-last row is the last one fully visible, or while isUpdating is set, scrolls to the
 * end. The first case also sets isPendingLoad, so the next range change scrolls once more.
 * isUpdating is reset after every insert.
 */
package chat

import timber.log.Timber
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chat.send.ChatDetailAdapter as ChatListAdapter

class ScrollLoadListener(
    private val recyclerView: RecyclerView,
    private val adapter: ChatListAdapter
) : RecyclerView.AdapterDataObserver() {

    var isUpdating: Boolean = false
    var isPendingLoad: Boolean = false
    private val oLayoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager


    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        if (isPendingLoad) {
            isPendingLoad = false
            Timber.d("isUpdate onItemRangeChanged")
            scrollToLatest()
        }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val lastVisibleItem = oLayoutManager.findLastCompletelyVisibleItemPosition()
        // For example, with 10 items after the insert and position 8 the last one fully visible,
        // the list scrolls.
        if (lastVisibleItem == adapter.itemCount - 2) {
            scrollToLatest()
            isPendingLoad = true
        } else if (isUpdating) {
            scrollToLatest()
        }
        Timber.d("notifyUpdate")

        // When the top row is visible it is rebound after an insert.
        if (oLayoutManager.findFirstVisibleItemPosition() == 0) {
            Timber.d("notifyItemChanged(0)")
            adapter.notifyItemChanged(0)
        }
        isUpdating = false


    }

    fun scrollToLatest() {
        // Refresh the last three rows, then scroll to the newest message
        val position = if (adapter.itemCount - 3 < 0) 0 else adapter.itemCount - 3
        adapter.notifyItemRangeChanged(position, 3).apply {
            val itemCount = adapter.currentList.size
            recyclerView.smoothScrollToPosition(itemCount - 1)
        }
    }
}
