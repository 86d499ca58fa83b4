/*
 * Asks the delete-pending-messages use case to remove one message from the current pending list,
 * waiting 150 ms before the call starts. It sends SendPendingMessage for every value the call
 * emits.
 */
package chat

import app.chat.action.SendPendingMessage
import app.chat.collection.PendingMessagesParams
import com.sendbird.android.message.BaseMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend inline fun PendingMessageCollector(
    viewModel: ChatViewModel,
    message: BaseMessage
) {
    viewModel.deletePendingMessagesUseCase.p(
        PendingMessagesParams(
            currentPendingMessages = viewModel.pendingMessagesFlow.value,
            messagesToDelete = listOf(message)
        )
    ).onStart {
        delay(150)
    }.catch {
    }.onCompletion {
    }.collect {
        // Errors are caught and dropped, so a failed call sends no SendPendingMessage.
        viewModel.onAction(SendPendingMessage)
    }
}
