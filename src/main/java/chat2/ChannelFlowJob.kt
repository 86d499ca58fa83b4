package chat2

import feed.ErrorCatchContinuation
import feed.ErrorRouter
import feed.UserMuteCollector

/**
 * Does nothing when no channel matches the url.
 */
suspend fun ChatChannelsViewModel.collectChannelFlow(url: String) {
  findChannelByUrl(url)?.let { channel ->
    val channelFlow = muteNotification.p(channel)
    oz.t_2(
        oz.x_2(oz.v_2(QuietCollector(2, null), channelFlow), ErrorCatchContinuation(10, null)),
        ErrorRouter(16, null)
    )
      .collect(UserMuteCollector(2))
  }
}
