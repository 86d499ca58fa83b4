/*
 * Reacts to a refreshed group channel. While the current user is joined, the collection refreshes
 * the channel, requests change logs, and checks and fills a huge gap. If it may still have newer
 * messages, it also calls updateChannelLatestMessage with null and then confirms whether more
 * exist. Otherwise it schedules a channel-deleted notice through runOnThreadOption.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.user.MemberState

internal class CheckChangesHandler(private val collection: BaseMessageCollection<*>) : (GroupChannel) -> Unit {
    override fun invoke(groupChannel: GroupChannel) {
        Logger.dev(
            ">> ${collection.className}::checkChanges(), memberState: ${groupChannel.myMemberState}"
        )

        // Any member state other than JOINED takes the deleted path below.
        if (groupChannel.myMemberState == MemberState.JOINED) {
            collection.refreshChannel(CollectionEventSource.CHANNEL_CHANGELOG)
            collection.requestChangeLogs()
            collection.internalCheckHugeGapAndFillGap()
            // The latest-message update and the next-page confirmation run only while newer
            // messages may remain.
            if (collection._hasNext) {
                collection.updateChannelLatestMessage(null)
                collection.confirmHasNext()
            }
        } else {
            // No longer a member: report the channel as deleted for this collection
            runOnThreadOption(
                collection = collection,
                action = CheckChangesNotifyChannelDeleted(
                    collection = collection,
                    groupChannel = groupChannel
                )
            )
        }
    }
}
