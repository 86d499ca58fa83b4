/*
 * Runs the use case for feedId as a flow, shows loading when collection starts and hides it at
 * completion, and routes upstream failures to showError. Emitted values go to ResultCollector
 * along with the same error handler, feedId and offset.
 */
package app.reply.ui

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// 피드 흐름을 받아 오류는 showError로 넘기고 ResultCollector로 수집한다.
internal class ReplyFeedCollector(
    private val viewModel: ReplyViewModel,
    private val feedId: Int,
    private val offset: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Launched by the view model as a coroutine block. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val flow = viewModel.deleteReplyUseCase(feedId)
        val handle = ShowErrorReference(viewModel = viewModel, kind = 0)
        // catch sees only upstream failures, so an exception thrown inside ResultCollector skips
        // showError, but onCompletion still hides loading.
        flow
            .onStart { viewModel.showLoading() }
            .catch { handle(it) }
            .onCompletion { viewModel.hideLoading() }
            .collect(
                collector = ResultCollector(
                    handle,
                    viewModel,
                    feedId,
                    offset,
                ),
            )
    }
}
