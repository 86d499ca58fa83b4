package chat2

import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import kotlinx.coroutines.flow.collect

internal class ChannelMessagesCollector(private val activity: ChatChannelsActivity) {

	suspend fun collect() {
		// Plain collect handles every event in order; unlike collectLatest, no handler run is
		// cancelled.
		activity.channelsViewModel.intentFlow.collect(ChannelEventHandler(activity, ChannelListContract.Type.START))
	}
}
