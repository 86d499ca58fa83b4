package chat

import app.channel.ErrorAction
import app.profile.follow.ProfileIdParamsA
import flowsupport.CompletionAction
import flowsupport.StartAction

class ChatFlowCollector(private val chat: ChatViewModel) {
    suspend fun run() {
        val getProfile = chat.getProfileUseCase.p(
            ProfileIdParamsA(
                profileId = chat.currentProfileId
            )
        )
        // Each step wraps the previous flow, so start, error and completion handling apply to the
        // profile request in that order.
        val withStart = oz.v_2(StartAction(ChatCallback(chat, 0), null), getProfile)
        val withError = oz.x_2(withStart, ErrorAction(ChatErrorCallback(chat, 0), null, 3))
        val guarded = oz.t_2(withError, CompletionAction(ChatCallback(chat, 1), null, 1))
        guarded.collect(ChatEventCollector(chat, 0))
    }
}
