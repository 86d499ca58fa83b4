package chat

import extensions.collectState
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Collects the view model's profile state into the activity.
suspend fun ChatInputStateCollector(activity: ChatDetailActivity) {
    // loadProfile receives every profile state that collectState delivers.
    activity.getChatViewModel().profileState.collectState { profile ->
        activity.loadProfile(profile)
    }
}

/** The form ChatDetailUpdateLambda launches it in (R8's continuation is not needed). */
class ChatInputStateCollector(private val activity: ChatDetailActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ChatInputStateCollector(activity)
}
