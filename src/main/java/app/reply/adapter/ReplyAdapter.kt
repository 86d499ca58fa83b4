package app.reply.adapter

import androidx.databinding.ViewDataBinding
import recycler.BaseAdapter
import recycler.BaseViewHolder
import app.base.updateItem
import app.binding.MusicDetailBaseBinding
import app.reply.ui.ReplyBottomSheetHolder
import app.reply.ui.ReplyScrollRunnable
import com.bumptech.glide.ViewHelpers
import io.ixteto.th.R
import app.reply.adapter.ReplyAdapter.ReplyStatus

/**
 * Rows use item_reply. The binding is cast to MusicDetailBaseBinding, so that layout must generate
 * that binding type or the cast throws.
 */
class ReplyAdapter : BaseAdapter() {

    var bottomSheetHolder: ReplyBottomSheetHolder? = null
    var pendingScrollPosition = 0
    var pendingHighlight = -1

    /** The long-pressed row whose actions are open (-1 for none), under the name its callers use. */
    var selectedPosition: Int
        get() = pendingHighlight
        set(value) {
            pendingHighlight = value
        }

    override fun getItemLayoutId(position: Int): Int = R.layout.item_reply

    override fun createViewHolder(
        binding: ViewDataBinding,
    ): BaseViewHolder = ReplyViewHolder(this, binding as MusicDetailBaseBinding)

    fun insertReplies(
        index: Int,
        replies: List<ReplyData>,
    ) {
        // Sorted by replyId as strings, so "10" comes before "9". index must be within 0..size of
        // the current list or addAll throws.
        val mentions = replies.sortedBy { it.replyId }
        val list = listAdapter().currentList.toMutableList()
        list.addAll(index, mentions)
        // A fresh copy is submitted and there is no commit callback.
        listAdapter().submitList(list.toMutableList(), null)
    }

    fun insertReply(
        reply: ReplyData,
        requestPosition: Int,
        handler: ReplyScrollRunnable,
    ) {
        val list = listAdapter().currentList.toMutableList()
        // requestPosition must be within 0..size. The handler is handed to submitList together
        // with the new list.
        list.add(requestPosition, reply)
        listAdapter().submitList(list, handler)
    }

    fun restoreActions() {
        // The old value is read before resetting so that row is redrawn. -1 means no highlight.
        val current = pendingHighlight
        pendingHighlight = -1
        notifyItemChanged(current)

        bottomSheetHolder?.bottomSheet?.let { sheet ->
            ViewHelpers.gone(sheet.binding!!.layoutActions)
            sheet.binding!!.actionsView.isEnabled = true
        }
    }

    /** The rows' display setting, handed to each reply row's binding. */
    var itemConfig: Int? = null

    fun hasPendingHighlight(): Boolean = pendingHighlight != -1

    /** The rows now shown, under the name the rows' listeners read. */
    val items: List<recycler.ListItem> get() = currentList

    /** Redraws the row at [position]. */
    fun refreshItem(position: Int) = notifyItemChanged(position)

    /** Shows a reply's [children] below it at [index], or takes them away when they are shown. */
    fun toggleChildReplies(index: Int, children: List<ReplyData>) {
        val list = currentList.toMutableList()
        if (children.isNotEmpty() && list.containsAll(children)) {
            list.removeAll(children)
            submitList(list)
        } else {
            insertReplies(index, children)
        }
    }

    fun removeReplies(
        reply: ReplyData,
    ): Pair<Int, List<ReplyData>> {
        val removeId = reply.replyId
        val removed =
            items().filterIsInstance<ReplyData>().filter { it.replyId == removeId || it.parentId.toString() == removeId }
        val list = listAdapter().currentList.toMutableList()
        if (list.isNotEmpty()) {
            list.removeAll(removed)
            listAdapter().submitList(list, null)
        }
        // When replies are hidden, the count is 1 plus childReplyList.size, even if fewer rows
        // were removed. A collapsed reply with 3 children counts 4.
        val removedCount =
            if (reply.showReply) removed.size
            else when {
                reply.childReplyList.isNotEmpty() -> 1 + reply.childReplyList.size
                else -> removed.size
            }
        return Pair(removedCount, removed)
    }

    fun updateReplyStatus(
        parentId: Int,
        position: Int,
        status: ReplyStatus,
        replyId: Int?,
    ) {
        // The item at position is checked first. On a mismatch, the whole list is searched for the
        // first id match. An out-of-range position gives null to -1, and nothing is updated.
        val (reply, index) = (items().getOrNull(position) as ReplyData?)
            ?.let {
                if (it.replyId == parentId.toString()) it to position
                else {
                    // The item at the given position is not the target; look it up by id.
                    var foundIndex = position
                    var found: ReplyData? = null
                    run search@{
                        items().forEachIndexed { i, entry ->
                            if ((entry as ReplyData).replyId == parentId.toString()) {
                                foundIndex = i
                                found = entry
                                return@search
                            }
                        }
                    }
                    found to foundIndex
                }
            } ?: (null to -1)

        reply?.also { entry ->
            replyId?.let {
                // When replyId is supplied, the entry's id is overwritten before the status is
                // set.
                entry.replyId = it.toString()
            }
            entry.status = status
            updateItem(entry, index)
            notifyItemChanged(index)
        }
    }

    /** Where a reply stands: being posted, posted, or its post failed (it can be sent again). */
    enum class ReplyStatus { POSTING, POSTED, FAILED }
}
