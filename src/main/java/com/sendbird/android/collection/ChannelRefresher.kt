/*
 * Function object that maps a refreshed group channel's membership onto collection notifications:
 * a member state of NONE sends a deleted notification, and any other state sends an update.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState

private class ChannelRefresher(
    private val collection: BaseMessageCollection<*>,
    private val collectionEventSource: CollectionEventSource,
) : (GroupChannel) -> Unit {
    override operator fun invoke(groupChannel: GroupChannel) {
        when (groupChannel.myMemberState) {
            MemberState.NONE -> collection.notifyChannelDeleted(collectionEventSource, groupChannel.url)
            else -> {
                // The update notification is sent before the mute check, and checkMutedInfo runs
                // only when the muted state is MUTED.
                collection.notifyChannelUpdated(collectionEventSource)
                if (groupChannel.myMutedState === MutedState.MUTED) {
                    collection.checkMutedInfo(MutedState.MUTED)
                }
            }
        }
    }
}
