/*
 * Turns notifications back on for one channel, found by URL in the view model's current list; the
 * view model's UnMuteUser handling launches it.
 */
package chat2

import feed.UserMuteCollector as ResultCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ChannelSyncCoroutine(private val viewModel: ChatChannelsViewModel, private val channelUrl: String) {
    suspend operator fun invoke() {
        // Returns without calling unMuteNotification if the URL is not in channelsState, or if
        // that list is still null.
        val channel = viewModel.findChannelByUrl(channelUrl) ?: return
        // The empty catch drops any error from the flow, so the launched job ends without
        // reporting it.
        viewModel.unMuteNotification(channel)
            .onStart {
            }
            .onCompletion {
            }
            .catch {
            }
            .collect(ResultCollector(3))
    }
}
