package app.reply.ui

import app.reply.adapter.ReplyData

// 전달받은 어댑터 상태를 뷰모델의 이벤트 흐름에 그대로 배출한다.
internal class ReplyAdapterEmitter(
    private val viewModel: ReplyViewModel,
    private val adapterState: ReplyData,
) {
    suspend operator fun invoke() {
        // Suspends until the event flow accepts the value, so a full buffer holds up the caller.
        viewModel.eventFlow.emit(value = adapterState)
    }
}
