/*
 * Feeds the loading flag into LoadingVisibilityCollector; as a StateFlow it delivers its current
 * value first, so the view matches immediately.
 */
package app.reply.ui

import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ReplyStateObserver(val sheet: ReplyBottomSheet) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.viewModel.isLoading.collectLatest(LoadingVisibilityCollector(sheet))
    }
}
