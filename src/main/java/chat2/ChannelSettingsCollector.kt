/*
 * Coroutine block that takes the first component of each uiState3 value, drops nulls at either
 * level, and hands the rest to ChannelListUpdater; collectLatest cancels an update still running
 * when a newer value arrives.
 */
package chat2

import kotlinx.coroutines.flow.mapNotNull

import io.ixteto.ui.fragments.chat.channel.ChatChannelsActivity
import kotlinx.coroutines.flow.collectLatest

internal class ChannelSettingsCollector(private val activity: ChatChannelsActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(activity: ChatChannelsActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()


    suspend fun collect() {
        activity.channelsViewModel.uiState3.mapNotNull { it?.first }.collectLatest(ChannelListUpdater(activity, null) as suspend (Any?) -> Unit)
    }
}
