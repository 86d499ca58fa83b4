package app.reply.ui

import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The reply sheet's collectors while it is resumed (ReplyLifecycleCollector): the reply-to header,
 * the rows' updates, the loading, the effects and the debounced mention search, side by side.
 */
internal class ReplyLifecycleBlock(private val sheet: ReplyBottomSheet) {
    suspend operator fun invoke() = coroutineScope {
        launch { ReplyHeaderCollector(sheet)(this) }
        launch { ReplyListCollector(sheet)(this) }
        launch { ReplyStateObserver(sheet)(this) }
        launch { ReplyFlowCollector(sheet)(this) }
        launch { ReplyDebounceCollector(sheet)() }
    }
}
