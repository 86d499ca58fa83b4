/*
 * Callback run through runOnThreadOption that reports the channel, by its URL, as deleted with the
 * channel-changelog source; its own argument is unused.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal class CheckChangesNotifyChannelDeleted(
    private val collection: BaseMessageCollection<*>,
    private val groupChannel: GroupChannel
) : (BaseMessageCollection<*>) -> Unit {
    override fun invoke(it: BaseMessageCollection<*>) {
        collection.notifyChannelDeleted(
            source = CollectionEventSource.CHANNEL_CHANGELOG,
            channelUrl = groupChannel.url
        )
    }
}
