/*
 * Coroutine block that ignores its scope and collects the view model's intentFlow into a
 * START-mode ChannelEventHandler, suspending until the flow ends or the enclosing coroutine is
 * cancelled.
 */
package chat2

import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import kotlinx.coroutines.flow.collect

internal class ChannelMessagesCollector(private val activity: ChatChannelsActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(activity: ChatChannelsActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()


	suspend fun collect() {
		activity.channelsViewModel.intentFlow.collect(ChannelEventHandler(activity, ChannelListContract.Type.START))
	}
}
