package chat2

import feed.FlowErrorAction
import feed.ErrorRouter
import feed.UserMuteCollector
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

/**
 * Does nothing when no channel matches the url.
 */
suspend fun ChatChannelsViewModel.collectChannelFlow(url: String) {
  findChannelByUrl(url)?.let { channel ->
    val channelFlow = muteNotification.invoke(channel)
    channelFlow
        .onStart { }
        .catch(FlowErrorAction(10, null))
        .onCompletion { }
      .collect(UserMuteCollector(2))
  }
}

/** The channel list's mute step for the channel at [url] (the view model launches it for MuteUser). */
class ChannelFlowJob(private val viewModel: ChatChannelsViewModel, private val url: String) {
    suspend operator fun invoke() = viewModel.collectChannelFlow(url)
}

/**
 * Checks the chat partner's channel before the conversation opens (GoToDetailWithChecking): a private
 * profile shows a toast, any other opens the conversation with the four values.
 */
class ChannelSyncJob(
    private val viewModel: ChatChannelsViewModel,
    private val userId: String,
    private val name: String,
    private val avatar: String,
    private val url: String,
) {
    suspend operator fun invoke() =
        viewModel.checkingChannel.invoke(app.channel.ProfileState(userId))
            .onStart { viewModel.checkingState.value = true }
            .onCompletion { viewModel.checkingState.value = false }
            .catch { viewModel.showError(it) }
            .collect(LoadingStateEmitter(viewModel, userId, name, avatar, url))
}

/** Connects the chat user, then loads the channel collection (the list's start without a connected user). */
class ChannelRefreshJob(private val viewModel: ChatChannelsViewModel) {
    suspend operator fun invoke() =
        viewModel.connectUser.invoke(Unit)
            .catch { viewModel.showError(it) }
            .collect { viewModel.loadChannelCollection() }
}
