/*
 * Click handler that undoes a reply deletion in the reply sheet: it hides the delete popup, puts
 * the removed replies back at their position, reloads the range and scrolls to them.
 */
package app.reply.ui

import android.view.View
import app.reply.adapter.ReplyData
import app.reply.adapter.startAnimation
import com.bumptech.glide.ViewHelpers
import io.ixteto.ui.fragments.reply.ReplyBottomSheet

class DeleteReplyClickListener(private val sheet: ReplyBottomSheet,private val deletedData:Pair<Int, List<ReplyData>>, private val adapterPosition:Int): View.OnClickListener {
  override fun onClick(v: View?) { with (sheet.binding!!) {
    ViewHelpers.gone(textDeletePopup)
    deletedData.second.forEach { it.startAnimation = true }
    sheet.replyAdapter.insertReplies(adapterPosition, deletedData.second)
    // A true hasMore makes a pending retryDelay skip its DeleteReplyRequest when its 2000 ms wait
    // ends.
    sheet.viewModel.hasMore =true
    sheet.viewModel.loadRange(sheet.currentStartIndex(), deletedData.first)
    feedList.scrollToPosition(adapterPosition)
  }}
}
