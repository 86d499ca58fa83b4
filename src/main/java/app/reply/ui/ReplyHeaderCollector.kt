/*
 * Feeds the reply target into ReplyTargetCollector; collectLatest cancels an unfinished header
 * update when a newer target arrives.
 */
package app.reply.ui

import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ReplyHeaderCollector(val sheet: ReplyBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.viewModel.replyTarget.collectLatest(ReplyTargetCollector(sheet))
    }
}
