// Stand-in for the chat SDK's channel parameters (com.sendbird.android.params; the SDK is served by no
// registry): how a group channel is created, which channels a list query takes, and what the collections
// are created with.
package com.sendbird.android.params

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.channel.query.HiddenChannelFilter
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler

class GroupChannelCreateParams {
    var userIds: List<String> = emptyList()
    var operatorUserIds: List<String> = emptyList()
    var isDistinct: Boolean = false
    var isPublic: Boolean = false
    var isSuper: Boolean = false
    var name: String? = null
    var coverUrl: String? = null
    var data: String? = null
    var customType: String? = null
    var channelUrl: String? = null
}

/** Which of the current user's group channels a query lists, in which order and page size. */
data class GroupChannelListQueryParams @JvmOverloads constructor(
    var order: GroupChannelListQueryOrder = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE,
    var myMemberStateFilter: MyMemberStateFilter = MyMemberStateFilter.ALL,
    var limit: Int = 20,
    var isIncludeEmpty: Boolean = false,
    var isIncludeFrozen: Boolean = true,
    var includeMetadata: Boolean = true,
    var includeChatNotification: Boolean = false,
    var userIdsExactFilter: List<String>? = null,
    var userIdsIncludeFilter: List<String>? = null,
    var channelUrlsFilter: List<String>? = null,
    var customTypesFilter: List<String>? = null,
    var channelNameContainsFilter: String? = null,
    var hiddenChannelFilter: HiddenChannelFilter = HiddenChannelFilter.UNHIDDEN,
) {
    /** How the user id filter is applied: exactly these members, or including them. */
    val filterMode: String?
        get() = when {
            userIdsExactFilter != null -> "members_exactly_in"
            userIdsIncludeFilter != null -> "members_include_in"
            else -> null
        }

    val filter: List<String>? get() = userIdsExactFilter ?: userIdsIncludeFilter
}

class GroupChannelCollectionCreateParams(val query: GroupChannelListQuery) {
    var groupChannelCollectionHandler: GroupChannelCollectionHandler? = null
}

class MessageCollectionCreateParams(val channel: GroupChannel, val messageListParams: MessageListParams) {
    var startingPoint: Long = Long.MAX_VALUE
    var messageCollectionHandler: MessageCollectionHandler? = null
}

class GroupChannelChangeLogsParams @JvmOverloads constructor(
    var includeEmpty: Boolean = true,
    var includeFrozen: Boolean = true,
    var customTypes: List<String>? = null,
)
