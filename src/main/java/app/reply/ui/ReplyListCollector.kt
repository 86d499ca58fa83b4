/*
 * Forwards reply update events to ReplyAdapterUpdater; the flow replays one, so a fresh collector
 * reapplies the last update.
 */
package app.reply.ui

import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ReplyListCollector(val sheet: ReplyBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.viewModel.events.collectLatest(ReplyAdapterUpdater(sheet))
    }
}
