/*
 * Drives a message collection for a single feed channel, with paging and change checks inherited
 * from BaseMessageCollection. Construction subscribes an internal feed-channel handler under an id
 * tied to this instance, and unregisterEventHandler removes it by the same id. That handler
 * forwards only offset-timestamp changes and ignores received messages, acks, local upserts and
 * cancellations. Foreground, network-connected and refresh commands each run checkChanges, but
 * only when the command reports that it is not using a websocket. Channel refreshes always go to
 * the API with the cache disabled.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.channel.BaseInternalChannelHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalFeedChannelHandler
import com.sendbird.android.internal.command.EnterForegroundCommand
import com.sendbird.android.internal.command.NetworkConnectedCommand
import com.sendbird.android.internal.command.RefreshNotificationCollectionCommand
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.internal.stats.StatCollector
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.PollVoteEvent

class NotificationCollection internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    withEventDispatcher: (CollectionEventSource) -> Unit,
    userId: String,
    channel: FeedChannel,
    params: MessageListParams,
    startingPoint: Long,
    statCollector: StatCollector
) : BaseMessageCollection<FeedChannel>(
    channelManager = channelManager,
    messageManager = messageManager,
    context = context,
    withEventDispatcher = withEventDispatcher,
    userId = userId,
    _channel = channel,
    params = params,
    startingPoint = startingPoint,
    statCollector = statCollector
) {

    /**
     * The same string is passed to subscribeInternal and to unsubscribe, so both calls target this
     * collection's own subscription.
     */
    internal val notificationCollectionGroupChannelHandlerId =
        "NOTIFICATION_COLLECTION_GROUP_CHANNEL_HANDLER_ID_" + System.identityHashCode(this)

    val feedChannel: FeedChannel
        get() = get_channel()

    /**
     * Runs during construction, so the subscription exists from the moment the collection is
     * created until unregisterEventHandler is called.
     */
    init {
        registerEventHandler()
    }

    var notificationCollectionHandler: NotificationCollectionHandler?
        get() = get_baseChannelMessageCollectionHandler() as? NotificationCollectionHandler
        set(value) {
            // Clearing with null still works after disposal; only attaching a non-null handler to
            // a disposed collection is refused, with a warning.
            if (value != null && isDisposed()) {
                Logger.w("MessageCollectionHandler is not set because collection has been disposed")
                return
            }
            set_baseChannelMessageCollectionHandler(value)
        }

    override fun handleCommand(command: Command) {
        // Base handling of each command runs before any refresh triggered below.
        super.handleCommand(command)
        when (command) {
            is EnterForegroundCommand -> {
                // The same rule holds in all three branches: when isUsingWebSocket is true, only
                // super's handling applies and no refresh happens.
                if (!command.isUsingWebSocket) {
                    refresh()
                }
            }
            is NetworkConnectedCommand -> {
                if (!command.isUsingWebSocket) {
                    refresh()
                }
            }
            is RefreshNotificationCollectionCommand -> {
                if (!command.isUsingWebSocket) {
                    refresh()
                }
            }
        }
    }

    /**
     * Performs no work of its own; the change check comes entirely from the base collection.
     */
    internal fun refresh() {
        checkChanges()
    }

    override fun refreshChannelByApi(
        handler: ((BaseChannel?, SendbirdException?) -> Unit)
    ) {
        // Always fetches from the API, bypassing the channel cache.
        channelManager.getChannel<FeedChannel>(
            channelType = ChannelType.FEED,
            isInternal = true,
            channelUrl = feedChannel.url,
            allowCache = false,
            handler = handler
        )
    }

    override fun registerEventHandler() {
        // Base handlers are registered first, then the feed-specific subscription is added on top
        // of them.
        super.registerEventHandler()
        channelManager.subscribeInternal(
            notificationCollectionGroupChannelHandlerId,
            object : InternalFeedChannelHandler(
                object : BaseInternalChannelHandler {
                    override fun onMessageUpdateAckReceived(
                        channel: BaseChannel,
                        message: BaseMessage
                    ) {
                        // No-op
                    }

                    override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
                        // The only callback in this handler that does anything; the timestamp
                        // change is passed to the base collection.
                        handleMessageOffsetTimestampChanged(channel)
                    }

                    override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {
                        // No-op
                    }

                    override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {
                        // No-op
                    }

                    override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {
                        // No-op
                    }
                }
            ) {
                // Incoming messages are ignored by this subscription.
                override fun onMessageReceived(
                    channel: BaseChannel,
                    message: BaseMessage
                ) {
                    // No-op
                }
            }
        )
    }

    override fun unregisterEventHandler() {
        super.unregisterEventHandler()
        Logger.dev("unregister")
        // Uses the same id as registerEventHandler, so only this instance's subscription is
        // removed.
        channelManager.unsubscribe(true, notificationCollectionGroupChannelHandlerId)
    }
}
