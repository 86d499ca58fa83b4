/*
 * Loads the current profile's chat history through profileInfoUseCase and hands each emitted batch
 * to the view model's onMessagesChanged, with isLoadingHistory set while it runs.
 */
package chat

import app.profile.follow.ProfileIdParamsB
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class ChatLoadMessagesLambda(private val viewModel: ChatViewModel) {

    suspend operator fun invoke() {
        // onCompletion clears the flag on success, error or cancellation, and catch then logs the
        // error and ends the flow without rethrowing.
        viewModel.profileInfoUseCase.execute(ProfileIdParamsB(viewModel.getCurrentProfileId()))
            .onStart { viewModel.isLoadingHistory = true }
            .onCompletion { viewModel.isLoadingHistory = false }
            .catch { Timber.d("${it.message}") }
            .collect { messages ->
                viewModel.onMessagesChanged(messages = messages)
            }
    }
}
