package chat

import extensions.collectState
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity

// Collects the view model's profile state into the activity.
suspend fun ChatInputStateCollector(activity: ChatDetailActivity) {
    // loadProfile receives every profile state that collectState delivers.
    activity.getChatViewModel().profileState.collectState { profile ->
        activity.loadProfile(profile)
    }
}
