package chat

import extensions.collectState
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Collects the view model's channel state into the activity.
suspend fun ChatRoomStateCollector(activity: ChatDetailActivity) {
    // render receives every channel state that collectState delivers.
    activity.getChatViewModel().channelState.collectState { channelState ->
        activity.render(channelState)
    }
}

/** The form ChatDetailStatusLambda launches it in (R8's continuation is not needed). */
class ChatRoomStateCollector(private val activity: ChatDetailActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ChatRoomStateCollector(activity)
}
