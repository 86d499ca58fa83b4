// Stand-in for the chat SDK's GroupChannelListQuery (com.sendbird.android.channel.query; the SDK is served by
// no registry): pages through the current user's group channels in the in-memory store, filtered and
// ordered by its params.
package com.sendbird.android.channel.query

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.GroupChannelsCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.user.MemberState

enum class GroupChannelListQueryOrder(val value: String) {
    CHRONOLOGICAL("chronological"),
    LATEST_LAST_MESSAGE("latest_last_message"),
    CHANNEL_NAME_ALPHABETICAL("channel_name_alphabetical"),
}

enum class MyMemberStateFilter(val value: String) { ALL("all"), JOINED("joined_only"), INVITED("invited_only") }

enum class HiddenChannelFilter(val value: String) { UNHIDDEN("unhidden_only"), HIDDEN("hidden_only"), ALL("all") }

class GroupChannelListQuery internal constructor(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    internal val params: GroupChannelListQueryParams,
) {
    /** The position of the next page; empty before the first. */
    internal var token: String = ""
    var hasNext: Boolean = true
        internal set

    @Volatile
    var isLoading: Boolean = false
        private set

    val limit: Int get() = params.limit
    val includeEmpty: Boolean get() = params.isIncludeEmpty
    val includeFrozen: Boolean get() = params.isIncludeFrozen
    val includeMetadata: Boolean get() = params.includeMetadata
    val includeChatNotification: Boolean get() = params.includeChatNotification
    val order: GroupChannelListQueryOrder get() = params.order
    val myMemberStateFilter: MyMemberStateFilter get() = params.myMemberStateFilter
    val hiddenChannelFilter: HiddenChannelFilter get() = params.hiddenChannelFilter
    val channelUrlsFilter: List<String>? get() = params.channelUrlsFilter
    val customTypesFilter: List<String>? get() = params.customTypesFilter
    val channelNameContainsFilter: String? get() = params.channelNameContainsFilter
    /**
     * This stub reports "AND" whenever an include filter is set, and belongsTo then requires every
     * listed user. The SDK also lets that filter match any of the listed users (OR).
     */
    val userIdsIncludeFilterQueryType: String? get() = params.userIdsIncludeFilter?.let { "AND" }
    /**
     * These getters always give null in this stub, whatever the params hold. In the SDK, the
     * matching query properties follow the query's params.
     */
    val metaDataOrderKeyFilter: String? get() = null
    val searchQuery: String? get() = null
    val searchFields: List<Any>? get() = null
    val customTypeStartsWithFilter: String? get() = null
    val superChannelFilter: String? get() = null
    val publicChannelFilter: String? get() = null
    val unreadChannelFilter: String? get() = null
    val metaDataKey: String? get() = null
    val metaDataValues: List<String>? get() = null
    val metaDataValueStartsWith: String? get() = null
    val createdBeforeSec: Long? get() = null
    val createdAfterSec: Long? get() = null

    /** Whether [channel] is one of the current user's channels that this query lists. */
    internal fun belongsTo(channel: GroupChannel): Boolean {
        val me = context.currentUser?.userId ?: return false
        val state = channel.getMember(me)?.memberState ?: return false
        val stateOk = when (myMemberStateFilter) {
            MyMemberStateFilter.ALL -> state != MemberState.NONE
            MyMemberStateFilter.JOINED -> state == MemberState.JOINED
            MyMemberStateFilter.INVITED -> state == MemberState.INVITED
        }
        if (!stateOk) return false
        if (!includeEmpty && channel.lastMessage == null) return false
        val hidden = channel.hiddenStateOf(me) != GroupChannel.HiddenState.UNHIDDEN
        if (hiddenChannelFilter == HiddenChannelFilter.UNHIDDEN && hidden || hiddenChannelFilter == HiddenChannelFilter.HIDDEN && !hidden) return false
        val memberIds = channel.members.map { it.userId }.toSet()
        params.userIdsExactFilter?.let { if (memberIds != it.toSet()) return false }
        params.userIdsIncludeFilter?.let { if (!memberIds.containsAll(it)) return false }
        channelUrlsFilter?.let { if (channel.url !in it) return false }
        customTypesFilter?.let { if (channel.customType !in it) return false }
        channelNameContainsFilter?.let { if (!channel.name.contains(it, ignoreCase = true)) return false }
        // This stub never checks includeFrozen, so frozen channels are listed even when it is
        // false. The SDK leaves them out in that case.
        return true
    }

    internal val comparator: Comparator<GroupChannel>
        get() = when (order) {
            GroupChannelListQueryOrder.CHRONOLOGICAL -> compareByDescending { it.createdAt }
            GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> compareBy { it.name }
            GroupChannelListQueryOrder.LATEST_LAST_MESSAGE -> compareByDescending { it.lastMessage?.createdAt ?: it.createdAt }
        }

    /** The next page of channels, blocking. */
    internal fun nextBlocking(): List<GroupChannel> {
        if (context.currentUser == null) throw SendbirdConnectionRequiredException("Connection must be made before listing channels.")
        val all = channelManager.channelCacheManager.groupChannels.filter { belongsTo(it) }.sortedWith(comparator)
        val from = token.toIntOrNull() ?: 0
        val page = all.drop(from).take(limit)
        token = (from + page.size).toString()
        hasNext = from + page.size < all.size
        return page
    }

    @Synchronized
    fun next(handler: GroupChannelsCallbackHandler?) {
        if (isLoading) {
            runOnThreadOption(handler) { it.onResult(null, SendbirdQueryInProgressException()) }
            return
        }
        if (!hasNext) {
            runOnThreadOption(handler) { it.onResult(emptyList(), null) }
            return
        }
        isLoading = true
        channelManager.runAsync({ nextBlocking() }) { channels, e ->
            isLoading = false
            handler?.onResult(channels, e)
        }
    }
}
