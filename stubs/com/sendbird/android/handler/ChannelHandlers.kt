// Stand-in for the chat SDK's channel event handlers (com.sendbird.android.handler; the SDK is served by no
// registry). Registered with SendbirdChat.addChannelHandler; ChannelManager calls them on the main thread.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.ReactionEvent
import com.sendbird.android.message.ThreadInfoUpdateEvent
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

abstract class BaseChannelHandler(internal val tag: String? = null) {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
    open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {}
    open fun onMessageDeleted(channel: BaseChannel, msgId: Long) {}
    open fun onChannelChanged(channel: BaseChannel) {}
    open fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {}
    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}
    open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}
    open fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserUnbanned(channel: BaseChannel, user: User) {}
    open fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserUnmuted(channel: BaseChannel, user: User) {}
    open fun onChannelFrozen(channel: BaseChannel) {}
    open fun onChannelUnfrozen(channel: BaseChannel) {}
    open fun onOperatorUpdated(channel: BaseChannel) {}
    open fun onMetaDataCreated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
}

/**
 * The SDK's GroupChannelHandler also has onDeliveryStatusUpdated, which this stub lacks, so a
 * subclass that overrides it does not compile here.
 */
abstract class GroupChannelHandler : BaseChannelHandler() {
    open fun onTypingStatusUpdated(channel: GroupChannel) {}
    open fun onReadStatusUpdated(channel: GroupChannel) {}
    open fun onChannelHidden(channel: GroupChannel) {}
    open fun onUserJoined(channel: GroupChannel, user: User) {}
    open fun onUserLeft(channel: GroupChannel, user: User) {}
}
