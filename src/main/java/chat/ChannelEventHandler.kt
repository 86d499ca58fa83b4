package chat

import app.chat.action.OnEndNextPage
import app.chat.action.OnEndPreviousPage
import app.chat.action.OnHugeGapDetected
import app.chat.action.PopBackStack
import logging.AppLogger

/**
 * Each kind maps to one fixed reaction. Any kind that is not 0 to 4, including negatives, signals
 * the end of previous pages.
 */
class ChannelEventHandler(
    private val viewModel: ChatViewModel,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        runEvent()
    }

    private fun runEvent() {
        when (kind) {
            0 -> {
                viewModel.canSend = true
            }
            1 -> {
                AppLogger.debug("onChannelDeleted")
                viewModel.sendEvent(PopBackStack.INSTANCE)
            }
            2 -> {
                AppLogger.debug("onHugeGapDetected")
                // This is null while no collection is stored, and the event is still sent with
                // null.
                val pointView = (viewModel.messageCollection?.getStartingPoint())
                viewModel.sendEvent(OnHugeGapDetected(pointView))
            }
            3 -> {
                AppLogger.debug("resetChannel")
                // Both lists are emptied before PopBackStack goes out, so observers stop holding
                // the old messages.
                viewModel.messagesFlow.value = emptyList()
                viewModel.pendingMessagesFlow.value = emptyList()
                viewModel.sendEvent(PopBackStack.INSTANCE)
                AppLogger.debug("hideChannel success")
            }
            4 -> {
                AppLogger.debug("loadNextMessages - onNotHasPrevious")
                viewModel.sendEvent(OnEndNextPage.INSTANCE)
            }
            else -> {
                AppLogger.debug("loadPreviousMessages - onNotHasPrevious")
                viewModel.sendEvent(OnEndPreviousPage.INSTANCE)
            }
        }
    }
}
