package chat2

import feed.ErrorCatchContinuation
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
    val channelFlow = muteNotification.p(channel)
    channelFlow
        .onStart { }
        .catch(ErrorCatchContinuation(10, null))
        .onCompletion { }
      .collect(UserMuteCollector(2))
  }
}
