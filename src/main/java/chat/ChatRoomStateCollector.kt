package chat

import extensions.collectState
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity

// Collects the view model's channel state into the activity.
suspend fun ChatRoomStateCollector(activity: ChatDetailActivity) {
    // render receives every channel state that collectState delivers.
    activity.getChatViewModel().channelState.collectState { channelState ->
        activity.render(channelState)
    }
}
