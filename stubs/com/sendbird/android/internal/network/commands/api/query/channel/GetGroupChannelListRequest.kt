// Stand-in for the chat SDK's GetGroupChannelListRequest (com.sendbird.android.internal.network.commands.api
// .query.channel; the SDK is served by no registry): one page of the current user's group channels. Filters
// that are set are sent by their string forms.
package com.sendbird.android.internal.network.commands.api.query.channel

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User

internal class GetGroupChannelListRequest(
    private val token: String,
    private val limit: Int,
    private val includeEmpty: Boolean,
    private val includeFrozen: Boolean,
    private val order: String,
    private val metaDataOrderKeyFilter: String?,
    private val filterMode: Any?,
    private val filter: Any?,
    private val userIdsIncludeFilterQueryType: Any?,
    private val searchQuery: String?,
    private val searchFields: Collection<Any>?,
    private val customTypeStartsWithFilter: String?,
    private val myMemberStateFilter: Any?,
    private val channelUrlsFilter: Collection<String>?,
    private val channelNameContainsFilter: String?,
    private val customTypesFilter: Collection<String>?,
    private val includeMetadata: Boolean,
    private val superChannelFilter: Any?,
    private val publicChannelFilter: Any?,
    private val unreadChannelFilter: Any?,
    private val hiddenChannelFilter: Any?,
    private val metaDataKey: String?,
    private val metaDataValues: Collection<String>?,
    private val metaDataValueStartsWith: String?,
    private val includeChatNotification: Boolean,
    private val createdBeforeSec: Long?,
    private val createdAfterSec: Long?,
    override val currentUser: User?,
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT,
) : GetRequest {
    var isPaidCall: Boolean = true
    override val url: String = API.USERS_USERID_MYGROUPCHANNELS.publicUrl().format(currentUser?.userId.urlEncodeUtf8())
    override val params: Map<String, String>
        get() = linkedMapOf<String, String>().apply {
            put("token", token)
            put("limit", limit.toString())
            put("order", order)
            put("show_empty", includeEmpty.toString())
            put("show_frozen", includeFrozen.toString())
            put("show_metadata", includeMetadata.toString())
            put("include_chat_notification", includeChatNotification.toString())
            put("is_paid_call", isPaidCall.toString())
            listOf(
                "metadata_order_key" to metaDataOrderKeyFilter, "members_filter_mode" to filterMode, "members_filter" to filter,
                "query_type" to userIdsIncludeFilterQueryType, "search_query" to searchQuery, "custom_type_startswith" to customTypeStartsWithFilter,
                "member_state_filter" to myMemberStateFilter, "name_contains" to channelNameContainsFilter, "super_mode" to superChannelFilter,
                "public_mode" to publicChannelFilter, "unread_filter" to unreadChannelFilter, "hidden_mode" to hiddenChannelFilter,
                "metadata_key" to metaDataKey, "metadata_value_startswith" to metaDataValueStartsWith,
                "created_before" to createdBeforeSec, "created_after" to createdAfterSec,
            ).forEach { (k, v) -> if (v != null) put(k, v.toString()) }
        }
    override val paramsWithListValue: Map<String, Collection<String>>
        get() = linkedMapOf<String, Collection<String>>().apply {
            searchFields?.let { put("search_fields", it.map(Any::toString)) }
            channelUrlsFilter?.let { put("channel_urls", it) }
            customTypesFilter?.let { put("custom_types", it) }
            metaDataValues?.let { put("metadata_values", it) }
        }
}
