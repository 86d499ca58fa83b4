/*
 * Merges a batch of fresh channels into the current list by URL and emits the result sorted with
 * ChannelOrderComparator.
 */
package app.channel

import usecase.FlowUseCase
import app.task.ChannelOrderComparator
import com.sendbird.android.channel.GroupChannel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ChannelListMerger : FlowUseCase<ChannelDiffParams, List<GroupChannel>>() {

    override suspend fun execute(
        collector: FlowCollector<List<GroupChannel>>,
        params: ChannelDiffParams,
    ) {
        mergeChannels(collector, params)
    }

    private suspend fun mergeChannels(
        collector: FlowCollector<List<GroupChannel>>,
        channelDiffParams: ChannelDiffParams,
    ) {
        // Example: current A, B, C and new B', D give A, C, B', D before sorting, so the old B
        // gives way to B'.
        val newChannelUrlList = channelDiffParams.newChannels.map { it.url }

        // Current channels that were replaced by a newer copy are dropped before merging
        val channels = channelDiffParams.currentChannels.filter {
            newChannelUrlList.contains(it.url).not()
        }.let { it.toMutableList() }.apply {
            addAll(channelDiffParams.newChannels)
            // Sorting after the append moves the new channels into their ordered place instead of
            // leaving them at the end.
            sortWith(ChannelOrderComparator())
        }

        Timber.d(channels.toString())

        collector.emit(channels)
    }

}
