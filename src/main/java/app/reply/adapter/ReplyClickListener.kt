/*
 * Handles taps on a reply row's controls, with index picking the action: 0 likes the reply, 1
 * expands or collapses its child replies, 2 retries a failed post, and any other value selects the
 * reply as the reply target. Every branch returns early while the adapter has a pending highlight
 * or has no bottom sheet holder. Each branch also reads the row position at click time, not at
 * bind time.
 */
package app.reply.adapter

import android.view.View
import app.base.updateItem
import app.reply.adapter.ReplyAdapter
import search.effect.PostReply

class ReplyClickListener(
    val adapter: ReplyListAdapter,
    val item: ReplyData,
    val holder: ReplyViewHolder,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                if (adapter.hasPendingHighlight()) return
                val sheetHolder = adapter.bottomSheetHolder ?: return
                val position = holder.bindingAdapterPosition
                val sheet = sheetHolder.sheet
                sheet.viewModel.likeReply(item, sheet.page, position)
            }

            1 -> {
                if (adapter.hasPendingHighlight()) return
                val sheetHolder = adapter.bottomSheetHolder ?: return
                val position = holder.bindingAdapterPosition
                val sheet = sheetHolder.sheet
                // The flag is flipped and the parent row redrawn before the children change. Each
                // child is marked as a child, given the parent's profile and flagged to animate
                // once when it is bound.
                item.showReply = !item.showReply
                sheet.replyAdapter.notifyItemChanged(position, item)
                val list = item.childReplyList
                for (child in list) {
                    child.isChildReply = true
                    child.parentProfile = item.profile
                    child.startaAnimation = true
                }
                // Children sit right after their parent, so a parent at position 4 toggles them
                // starting at position 5.
                sheet.replyAdapter.toggleChildReplies(position + 1, list)
            }

            2 -> {
                if (adapter.hasPendingHighlight()) return
                val sheetHolder = adapter.bottomSheetHolder ?: return
                val position = holder.bindingAdapterPosition
                val sheet = sheetHolder.sheet
                val replyAdapter = sheet.replyAdapter
                val reply = replyAdapter.items[position] as ReplyData
                // The row is marked POSTING and redrawn before the request is sent, which makes
                // bindReply disable its retry label. The request reuses this reply's content and
                // id.
                reply.status = ReplyAdapter.ReplyStatus.POSTING
                replyAdapter.updateItem(reply, position)
                replyAdapter.refreshItem(position)
                sheet.viewModel.postReply(
                    PostReply(
                        sheet.feedId,
                        item.content,
                        null,
                        position,
                        item.id.toInt(),
                        sheet.page,
                        sheet.feedOwnerId
                    )
                )
            }

            else -> {
                if (adapter.hasPendingHighlight()) return
                val sheetHolder = adapter.bottomSheetHolder ?: return
                val position = holder.bindingAdapterPosition
                val sheet = sheetHolder.sheet
                sheet.viewModel.replyTargetPosition = position
                sheet.viewModel.selectReply(item)
            }
        }
    }
}
