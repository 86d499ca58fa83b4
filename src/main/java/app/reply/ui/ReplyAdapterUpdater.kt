/*
 * Applies each collected reply update to the row at the view model's updatedPosition, passing the
 * reply as the change payload.
 */
package app.reply.ui

import app.reply.adapter.ReplyData
import io.ixteto.ui.fragments.reply.ReplyBottomSheet

class ReplyAdapterUpdater(val sheet: ReplyBottomSheet) : suspend (ReplyData) -> Unit {
    override suspend fun invoke(item: ReplyData) {
        val replyAdapter = sheet.replyAdapter
        val position = sheet.viewModel.updatedPosition
        replyAdapter.notifyItemChanged(position, item)
    }
}
