package app.reply.ui

import io.ixteto.ui.fragments.reply.ReplyBottomSheet
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce

// ReplyBottomSheet의 쿼리 흐름을 250ms 디바운스로 구독해, 목록 전환 로직을 수행한다.
internal class ReplyDebounceCollector(
    private val sheet: ReplyBottomSheet,
) {
    @OptIn(FlowPreview::class)
    suspend operator fun invoke() {
        // Only a value that stays unchanged for 250 ms reaches the updater; each one builds a
        // fresh updater.
        sheet.viewModel.queryFlow.debounce(
            timeoutMillis = 250L
        ).collect { ReplyTagVisibilityUpdater(sheet)(it) }
    }
}
