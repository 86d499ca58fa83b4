/*
 * Coroutine block that passes each non-null channelsFlow value to RegisterChannelHandlers; with
 * collectLatest, a newer value cancels the run still in progress for the previous one.
 */
package chat2

import kotlinx.coroutines.flow.filterNotNull

import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import kotlinx.coroutines.flow.collectLatest

internal class ChannelStateCollector(private val activity: ChatChannelsActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(activity: ChatChannelsActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

	suspend fun collect() {
		activity.channelsViewModel.channelsFlow.filterNotNull().collectLatest(RegisterChannelHandlers(activity, null) as suspend (Any?) -> Unit)
	}
}
