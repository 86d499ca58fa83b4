package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

/**
 * A handler which will be called whenever a `FeedChannel` that the `SendbirdChat` user participates in issues a
 * live event publication to the SendbirdChat server.
 *
 */
public abstract class FeedChannelHandler : BaseChannelHandler(null) {
    /**
     * Reactions, thread info, bans, mutes, freezes and operator changes are silently ignored for
     * feed channels unless a subclass overrides them.
     */
    override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}

    override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}

    override fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}

    override fun onUserUnbanned(channel: BaseChannel, user: User) {}

    override fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}

    override fun onUserUnmuted(channel: BaseChannel, user: User) {}

    override fun onChannelFrozen(channel: BaseChannel) {}

    override fun onChannelUnfrozen(channel: BaseChannel) {}

    override fun onOperatorUpdated(channel: BaseChannel) {}

    /**
     * Called when this FeedChannel's read status is updated.
     *
     * @param channel [FeedChannel] object of the channel that received an update.
     */
    public open fun onReadStatusUpdated(channel: FeedChannel) {}

    /**
     * Metadata and meta counter events are no-ops by default as well.
     */
    override fun onMetaDataCreated(channel: BaseChannel, metaDataMap: Map<String, String>) {}

    override fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {}

    override fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {}

    override fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}

    override fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {}

    override fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
}
