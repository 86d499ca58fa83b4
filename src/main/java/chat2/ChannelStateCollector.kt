package chat2

import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import kotlinx.coroutines.flow.collectLatest

internal class ChannelStateCollector(private val activity: ChatChannelsActivity) {
	suspend fun collect() {
		// collectLatest cancels handler registration for a stale channels value once a newer one
		// arrives.
		activity.channelsViewModel.channelsFlow.collectLatest(RegisterChannelHandlers(activity, null) as suspend (Any?) -> Unit)
	}
}
