/*
 * Coroutine block that feeds every checkingState value to a COMPLETE-mode ChannelEventHandler,
 * which casts it to Boolean and passes it to the activity's showLoading.
 */
package chat2

import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import kotlinx.coroutines.flow.collect

internal class ChannelUiStateCollector(private val activity: ChatChannelsActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(activity: ChatChannelsActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

	suspend fun collect() {
		activity.channelsViewModel.checkingState.collect(
			ChannelEventHandler(
				activity, ChannelListContract.Type.COMPLETE))
	}
}
