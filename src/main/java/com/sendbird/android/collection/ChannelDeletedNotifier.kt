/*
 * Function object that tells a collection handler its channel was deleted, passing the channel URL
 * and the event source wrapped in a context chosen by the handler's type.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

private class ChannelDeletedNotifier(
    private val collectionEventSource: CollectionEventSource,
    private val channelUrl: String,
) : (BaseMessageCollectionHandler<*, *, *>) -> Unit {
    override operator fun invoke(it: BaseMessageCollectionHandler<*, *, *>) {
        // Message handlers get a GroupChannelContext and notification handlers a
        // FeedChannelContext; a handler of any other type gets no call.
        when (it) {
            is MessageCollectionHandler -> it.onChannelDeleted(GroupChannelContext(collectionEventSource), channelUrl)
            is NotificationCollectionHandler -> it.onChannelDeleted(FeedChannelContext(collectionEventSource), channelUrl)
        }
    }
}
