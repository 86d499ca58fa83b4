/*
 * Routes one bottom-sheet callback by kind: 0 clears the reply target, 1 and 2 take an image view
 * and act on the adapter's selected reply, and any other kind passes its string to insertMention.
 * The reply comes from replyAdapter.selectedPosition, so a row must be selected before kinds 1 and
 * 2 run.
 */
package app.reply.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import app.analytics3.SocialEvent
import app.binding.FragmentReplyBottomSheetBinding
import search.effect.PendingDeleteReply
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import report.ReportMenuFragment
import tracking.logEvent

class ReplyActionLambda(val sheet: ReplyBottomSheet, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Clearing _replyTarget makes ReplyTargetCollector hide the reply-to header.
            0 -> sheet.viewModel._replyTarget.value = null
            1 -> handleClick(value as AppCompatImageView)
            2 -> handleClick(value as AppCompatImageView)
            else -> ReplyBottomSheet.insertMention(sheet, value as String)
        }
    }

    // Kind 1 reports the selected reply; any other kind deletes it and shows the delete popup.
    fun handleClick(view: AppCompatImageView) {
        when (kind) {
            1 -> {
                val replyAdapter = sheet.replyAdapter
                val item = replyAdapter.items()[replyAdapter.selectedPosition] as app.reply.adapter.ReplyData
                logEvent(SocialEvent(sheet.userSession().userId(), item.profile.id, item.feedId, 2))
                // item.id is a string, and parseInt throws NumberFormatException if it is not a
                // decimal integer.
                val replyId = Integer.parseInt(item.id)
                val profileId = item.profile.id
                val bundle = bundleOf("TYPE" to "TYPE_REPLY", "ID" to replyId, "OTHER_PROFILE_ID_KEY" to profileId)
                val reportSheet = ReportMenuFragment()
                reportSheet.arguments = bundle
                reportSheet.show(sheet.childFragmentManager, "ReportBottomSheet")
            }
            else -> {
                val replyAdapter = sheet.replyAdapter
                val item = replyAdapter.items()[replyAdapter.selectedPosition] as app.reply.adapter.ReplyData
                val adapter = sheet.replyAdapter
                // This index is read before removeReplies alters the list, and
                // DeleteReplyClickListener receives it together with the removed result.
                val index = adapter.selectedPosition
                adapter.restoreActions()
                val textDeletePopup = (sheet._binding!! as FragmentReplyBottomSheetBinding).textDeletePopup
                com.bumptech.glide.ViewHelpers.show(textDeletePopup)
                val removed = sheet.replyAdapter.removeReplies(item)
                sheet.viewModel.dispatch(PendingDeleteReply(Integer.parseInt(item.id), item.parentId))
                // The numeric first component of removeReplies' result, negated, is the delta; for
                // example, 3 lowers the feed's reply count by 3.
                sheet.viewModel.updateReplyCount(sheet.feedId, -(removed.first as Number).toInt())
                (sheet._binding!! as FragmentReplyBottomSheetBinding).textDeletePopup.setOnClickListener(DeleteReplyClickListener(sheet, removed, index))
            }
        }
    }
}
