// Stand-in for the chat SDK's GroupChannelCollection (com.sendbird.android.collection; the SDK is served by
// no registry): the current user's channel list, loaded page by page through its query and kept current by
// the channel events of ChannelManager.
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelsCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.runOnThreadOption

class GroupChannelCollection internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    val query: GroupChannelListQuery,
) : BaseCollection(context, channelManager, {}, context.currentUser?.userId) {
    var groupChannelCollectionHandler: GroupChannelCollectionHandler? = null

    private val channels = mutableListOf<GroupChannel>()

    val channelList: List<GroupChannel> get() = synchronized(channels) { channels.sortedWith(query.comparator) }

    val hasMore: Boolean @JvmName("hasMore") get() = !isDisposed() && query.hasNext

    init {
        collectionLifecycle = CollectionLifecycle.INITIALIZED
        registerEventHandler()
    }

    /** Loads the next page and adds it to the list. */
    fun loadMore(handler: GroupChannelsCallbackHandler?) {
        if (isDisposed()) {
            runOnThreadOption(handler) { it.onResult(null, SendbirdException("Collection has been disposed.", 800600)) }
            return
        }
        query.next { page, e ->
            if (page != null) synchronized(channels) {
                channels.removeAll { c -> page.any { it.url == c.url } }
                channels.addAll(page)
            }
            handler?.onResult(page, e)
        }
    }

    /** Adds, updates or removes [channel] by whether the query still lists it. */
    override fun onChannelUpdated(source: CollectionEventSource, channel: BaseChannel) {
        if (channel !is GroupChannel || !isLive()) return
        val belongs = query.belongsTo(channel)
        val change = synchronized(channels) {
            val index = channels.indexOfFirst { it.url == channel.url }
            when {
                index >= 0 && belongs -> { channels[index] = channel; 1 }
                index >= 0 -> { channels.removeAt(index); 2 }
                belongs && (!query.hasNext || isWithinLoaded(channel)) -> { channels.add(channel); 3 }
                else -> 0
            }
        }
        val context = GroupChannelContext(source)
        runOnThreadOption(groupChannelCollectionHandler) {
            when (change) {
                1 -> it.onChannelsUpdated(context, listOf(channel))
                2 -> it.onChannelsDeleted(context, listOf(channel.url))
                3 -> it.onChannelsAdded(context, listOf(channel))
            }
        }
    }

    private fun isWithinLoaded(channel: GroupChannel): Boolean {
        val last = channels.sortedWith(query.comparator).lastOrNull() ?: return false
        return query.comparator.compare(channel, last) <= 0
    }

    override fun onChannelDeleted(source: CollectionEventSource, channelUrl: String, channelType: ChannelType) {
        val removed = synchronized(channels) { channels.removeAll { it.url == channelUrl } }
        if (removed && isLive()) {
            runOnThreadOption(groupChannelCollectionHandler) { it.onChannelsDeleted(GroupChannelContext(source), listOf(channelUrl)) }
        }
    }

    override fun dispose() {
        cleanUp(false)
        groupChannelCollectionHandler = null
    }
}
