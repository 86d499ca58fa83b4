/*
 * Maps an integer kind, fixed at construction, to one reaction on the chat view model when invoked
 * as a no-argument callback. The reactions are enabling sending, closing the screen, reporting a
 * gap, clearing the message lists, or signalling that paging has reached an end.
 */
package chat

import app.chat.action.OnEndNextPage
import app.chat.action.OnEndPreviousPage
import app.chat.action.OnHugeGapDetected
import app.chat.action.PopBackStack
import timber.log.Timber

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
                Timber.d("onChannelDeleted")
                viewModel.sendEvent(PopBackStack.INSTANCE)
            }
            2 -> {
                Timber.d("onHugeGapDetected")
                // messageCollection may be null, and then the event carries a null starting point
                // instead of failing.
                val pointView = (viewModel.messageCollection?.getStartingPoint())
                viewModel.sendEvent(OnHugeGapDetected(pointView))
            }
            3 -> {
                Timber.d("resetChannel")
                // Both lists are emptied before the back-stack event is sent.
                viewModel.messagesFlow.value = emptyList()
                viewModel.pendingMessagesFlow.value = emptyList()
                viewModel.sendEvent(PopBackStack.INSTANCE)
                Timber.d("hideChannel success")
            }
            4 -> {
                Timber.d("loadNextMessages - onNotHasPrevious")
                viewModel.sendEvent(OnEndNextPage.INSTANCE)
            }
            else -> {
                Timber.d("loadPreviousMessages - onNotHasPrevious")
                viewModel.sendEvent(OnEndPreviousPage.INSTANCE)
            }
        }
    }
}
