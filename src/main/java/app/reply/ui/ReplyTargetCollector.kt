/*
 * Keeps the sheet's reply-to header in step with the reply target: a non-null target shows the
 * header with its formatted nickname and inserts a mention, and null hides it.
 */
package app.reply.ui

import app.reply.adapter.ReplyData
import android.view.View
import io.ixteto.th.R
import io.ixteto.ui.fragments.reply.ReplyBottomSheet

class ReplyTargetCollector(val sheet: ReplyBottomSheet) : suspend (ReplyData?) -> Unit {
    override suspend fun invoke(target: ReplyData?) {
        if (target != null) {
            ReplyBottomSheet.requireBinding(sheet).headerFrame.visibility = View.VISIBLE
            val binding = ReplyBottomSheet.requireBinding(sheet)
            val format = sheet.requireContext().getText(R.string.reply_to).toString()
            val profile = target.profile
            // The reply_to text is a format pattern whose single placeholder takes the nickname.
            binding.followerCount.text = String.format(format, *arrayOf(profile.nickname))
            ReplyBottomSheet.insertMention(sheet, profile.nickname)
        } else {
            ReplyBottomSheet.requireBinding(sheet).headerFrame.visibility = View.GONE
        }
    }
}
