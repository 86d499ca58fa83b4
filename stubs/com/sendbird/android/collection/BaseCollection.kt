// Stand-in for the chat SDK's BaseCollection (com.sendbird.android.collection; the SDK is served by no
// registry): the life cycle of a collection and the events ChannelManager hands to the open ones.
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.Command
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.RestrictionInfo

abstract class BaseCollection internal constructor(
    internal val context: SendbirdContext,
    internal val channelManager: ChannelManager,
    internal val withEventDispatcher: (CollectionEventSource) -> Unit,
    internal val userId: String?,
) {
    internal val lifecycleLock = Any()

    @Volatile
    internal var collectionLifecycle: CollectionLifecycle = CollectionLifecycle.CREATED

    fun isLive(): Boolean = collectionLifecycle == CollectionLifecycle.INITIALIZED

    fun isDisposed(): Boolean = collectionLifecycle == CollectionLifecycle.DISPOSED

    @Throws(SendbirdException::class)
    internal fun throwIfNotLive() {
        when (collectionLifecycle) {
            CollectionLifecycle.DISPOSED -> throw SendbirdException("Collection has been disposed.", 800600)
            CollectionLifecycle.INITIALIZED -> {}
            else -> throw SendbirdException("Collection has not been initialized.", 800100)
        }
    }

    internal open fun registerEventHandler() {
        channelManager.addCollection(this)
    }

    internal open fun unregisterEventHandler() {
        channelManager.removeCollection(this)
    }

    internal open fun handleCommand(command: Command) {}

    internal open fun cleanUp(kill: Boolean) {
        synchronized(lifecycleLock) {
            collectionLifecycle = CollectionLifecycle.DISPOSED
            unregisterEventHandler()
        }
    }

    abstract fun dispose()

    internal open fun onAuthenticated() {}
    internal open fun onAuthenticating(fromReconnect: Boolean) {}
    internal open fun onDisconnected(logout: Boolean) {}
    internal open fun onCurrentUserMuteChanged(info: RestrictionInfo?) {}
    internal open fun onChannelUpdated(source: CollectionEventSource, channel: BaseChannel) {}
    internal open fun onChannelsUpdated(source: CollectionEventSource, channels: List<BaseChannel>) {}
    internal open fun onChannelDeleted(source: CollectionEventSource, channel: BaseChannel) {}
    internal open fun onChannelDeleted(source: CollectionEventSource, channelUrl: String, channelType: ChannelType) {}
    internal open fun onMessageAdded(source: CollectionEventSource, channel: BaseChannel, message: BaseMessage) {}
    internal open fun onMessagesUpdated(source: CollectionEventSource, channel: BaseChannel, messages: List<BaseMessage>) {}
    internal open fun onMessageDeleted(source: CollectionEventSource, channel: BaseChannel, msgId: Long) {}
}
