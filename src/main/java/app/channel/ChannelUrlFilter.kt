package app.channel

import usecase.FlowUseCase
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * An empty URL list passes every channel through, and the input order is kept.
 */
class ChannelUrlFilter : FlowUseCase<ChannelFilterParams, List<GroupChannel>>() {
    override suspend fun execute(
        flow: FlowCollector<List<GroupChannel>>,
        para: ChannelFilterParams
    ) {
        // Keeps only the channels whose URL is not in the given list.
        val sortedChannels = mutableListOf<GroupChannel>()
        para.channels.forEach {
            // Each lookup scans the whole URL list, so cost grows with both list sizes.
            if (it.url !in para.channelUrls) {
                sortedChannels.add(it)
            }
        }
        // The result is always emitted, possibly as an empty list.
        flow.emit(sortedChannels)
    }
}
