/*
 * Saves the createdAt of the last message in messagesFlow for the current channel URL, or
 * Long.MAX_VALUE when the list is empty. Nothing is saved without a channel URL.
 */
package chat

import app.channel.usecase.SaveTimeStampParams as SaveTimeStampUseCaseParams

class FetchMessagesLambda(private val viewModel: ChatViewModel) {

    suspend operator fun invoke() {
        val ts = viewModel.messagesFlow.value.lastOrNull()?.createdAt ?: Long.MAX_VALUE
        viewModel.currentChannel?.url?.let {
            viewModel.saveTimeStampUseCase.execute(SaveTimeStampUseCaseParams(it, ts))
        }
    }
}
