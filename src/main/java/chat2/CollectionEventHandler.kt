package chat2

import androidx.lifecycle.viewModelScope
import app.channel.ChannelDiffParams
import app.channel.ChannelFilterParams
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelCollection
import kotlinx.coroutines.launch

/**
 * The channel list's collection callbacks; [kind] selects the step: 0 the collection was created
 * (kept, then the first page loads), 1 channels were deleted (dropped from the list), 2 and 4
 * channels were added, updated or loaded (merged into the list), 3 a load failed.
 */
class CollectionEventHandler(private val viewModel: ChatChannelsViewModel, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val current = viewModel.channelsState.value ?: emptyList()
        when (kind) {
            0 -> {
                viewModel.channelCollection = value as GroupChannelCollection
                viewModel.loadAllChannels(false)
            }
            1 -> viewModel.viewModelScope.launch {
                viewModel.deleteChannels(ChannelFilterParams(current, value as List<String>)).collect { viewModel.setChannels(it) }
            }
            3 -> viewModel.showError(value as Throwable)
            else -> viewModel.viewModelScope.launch {
                viewModel.updateChannels(ChannelDiffParams(current.toMutableList(), (value as List<GroupChannel>).toMutableList()))
                    .collect { viewModel.setChannels(it) }
            }
        }
    }
}
