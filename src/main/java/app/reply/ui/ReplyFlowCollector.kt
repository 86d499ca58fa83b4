/*
 * Collects the view model's effects into EffectAdapter kind 4 until the flow ends or the
 * collecting coroutine is cancelled.
 */
package app.reply.ui

import effects2.EffectAdapter
import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import kotlinx.coroutines.CoroutineScope

class ReplyFlowCollector(val sheet: ReplyBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.viewModel.effects.collect(EffectAdapter(sheet, 4))
    }
}
