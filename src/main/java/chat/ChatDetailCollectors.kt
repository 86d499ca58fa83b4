package chat

import app.binding.BaseChatBinding
import com.sendbird.android.channel.GroupChannel
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity

/** Builds the conversation's rows from the messages, the pending messages and the partner's profile while the screen exists. */
suspend fun ChatListCollector(activity: ChatDetailActivity) {
    ChatInitCoroutine(activity.viewModel).run()
}

/** Shows each new list of rows (ChatListLambda). */
suspend fun ChatMessageUpdateCollector(activity: ChatDetailActivity) {
    @Suppress("UNCHECKED_CAST")
    val show = ChatListLambda(activity, null) as suspend (List<*>) -> Unit
    activity.viewModel.itemsFlow.collect { rows -> show(rows) }
}

/** Shows the chat's errors (a channel that can't be opened, a failed request). */
suspend fun ChannelUpdateCollector(activity: ChatDetailActivity) {
    activity.viewModel.viewState.collect { state ->
        if (state is ChatViewState.ShowError) activity.showSnackbar(state.message)
    }
}

/** The header's notification state follows the channel. */
fun ChatDetailActivity.render(channel: GroupChannel?) {
    (binding as BaseChatBinding).setMuted(channel?.myPushTriggerOption == GroupChannel.PushTriggerOption.OFF)
}
