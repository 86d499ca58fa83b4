package app.reply.ui

import android.view.View
import app.reply.adapter.ReplyData
import app.reply.adapter.ReplyAdapter
import app.reply.adapter.UserData
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import search.effect.AddMoreReply
import search.effect.DeleteReplyResult
import search.effect.EmptyUserEffect
import search.effect.PendingDeleteReplyTimeout
import search.effect.ReplyError
import search.effect.ReplyPosted
import search.effect.SearchUserResponseEffect
import search.effect.SearchingUserEffect

/**
 * Applies one of the reply view model's effects to the comment sheet (the effect collector, kind 4
 * of effects2.EffectAdapter): a page of replies is appended, a posted reply gets its server id, a
 * failed one its retry label, the undo popup of a delete closes, and the @mention search shows its
 * users.
 */
fun handleReplyEffect(sheet: ReplyBottomSheet, effect: Any?) {
    val binding = sheet.binding ?: return
    val adapter = sheet.replyAdapter
    when (effect) {
        is AddMoreReply -> {
            val page = effect.data.filterIsInstance<ReplyData>()
            adapter.submitList(adapter.currentList + page)
            binding.textEmpty.visibility = if (adapter.currentList.isEmpty() && page.isEmpty()) View.VISIBLE else View.GONE
        }
        is ReplyPosted -> adapter.updateReplyStatus(effect.postingId, effect.position, ReplyAdapter.ReplyStatus.POSTED, effect.postedId)
        is ReplyError -> adapter.updateReplyStatus(effect.postingId, effect.position, ReplyAdapter.ReplyStatus.FAILED, null)
        is PendingDeleteReplyTimeout, is DeleteReplyResult -> binding.textDeletePopup.visibility = View.GONE
        is SearchingUserEffect -> binding.viewLoading.visibility = View.VISIBLE
        is SearchUserResponseEffect -> {
            binding.viewLoading.visibility = View.GONE
            sheet.actionSheet.value.submitList(effect.users.filterIsInstance<UserData>())
        }
        is EmptyUserEffect -> {
            binding.viewLoading.visibility = View.GONE
            sheet.actionSheet.value.submitList(emptyList())
        }
    }
}
