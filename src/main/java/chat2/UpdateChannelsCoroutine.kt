/*
 * Merges a new batch of channels with the view model's current list through updateChannels. Each
 * result emitted by the flow goes to a ChannelEventEmitter built with case 3.
 */
package chat2

import app.channel.ChannelDiffParams
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class UpdateChannelsCoroutine(private val viewModel: ChatChannelsViewModel, private val channels: List<GroupChannel>) {
    suspend operator fun invoke() {
        // Both lists are copied into new mutable lists, so the merge cannot change the list in
        // channelsState or the caller's list. A null current list becomes empty. The empty catch
        // drops any error from the flow.
        viewModel.updateChannels(ChannelDiffParams(viewModel.channelsState.value.orEmpty().toMutableList(), channels.toMutableList()))
            .onStart {
            }
            .onCompletion {
            }
            .catch {
            }
            .collect(ChannelEventEmitter(viewModel, 3))
    }
}
