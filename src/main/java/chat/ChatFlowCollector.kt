/*
 * Collects the current profile's getProfileUseCase flow into a kind-0 ChatEventCollector, which
 * casts each value to Boolean, with start, error and completion actions wrapped around the flow.
 */
package chat

import app.errors.ErrorHandlerAction as ErrorAction
import app.profile.follow.BlockProfileParams as ProfileIdParamsA
import mu.ErrorAction as CompletionAction
import mu.LoadingStartAction as StartAction
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

class ChatFlowCollector(private val chat: ChatViewModel) {
    suspend fun run() {
        val getProfile = chat.getProfileUseCase.invoke(
            ProfileIdParamsA(
                chat.currentProfileId
            )
        )
        val withStart = getProfile.onStart(StartAction(ChatCallback(chat, 0), null))
        // Because catch comes after onStart, it also covers failures in the start action.
        // onCompletion is added last, so it runs after catch has handled any upstream failure.
        val withError = withStart.catch(ErrorAction(ChatErrorCallback(chat, 0), null, 3))
        val guarded = withError.onCompletion(CompletionAction(ChatCallback(chat, 1), null, 1))
        guarded.collect(ChatEventCollector(chat, 0))
    }
}
