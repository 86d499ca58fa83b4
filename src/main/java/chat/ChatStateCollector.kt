/*
 * Awaits the result of the profile-status/connect use case and maps it through
 * FetchMessagesLambda. Failures go to ProfileErrorHandler, each value passes through
 * FlowStateAction, and ChatLoadMessagesLambda collects the results for the view model.
 */
package chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import app.flow.FlowStateAction

class ChatStateCollector(
    private val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val fetchMessages = vm.connectUserUseCase.awaitResult(Unit)
            .map(FetchMessagesLambda(2, null))

        fetchMessages.catch(ProfileErrorHandler(ChatErrorHandlerRef(vm, 1), null, 4))
            .onEach(FlowStateAction(20, null))
            .collect(ChatLoadMessagesLambda(vm, 2))
    }
}
