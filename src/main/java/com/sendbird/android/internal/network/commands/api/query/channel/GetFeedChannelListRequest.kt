/*
 * Builds a GET for one page of the current user's feed channels, sized by limit and continued by
 * token. The URL is fixed at construction. params is a new insertion-ordered map on each read,
 * asking for members and receipts and ordering results by latest last message.
 */
package com.sendbird.android.internal.network.commands.api.query.channel

import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User

internal class GetFeedChannelListRequest(
    private val token: String,
    private val limit: Int,
    private val includeEmpty: Boolean,
    override val currentUser: User?,
) : GetRequest {
    override val url: String = API.USERS_USERID_MYGROUPCHANNELS.publicUrl()
        .format(currentUser?.userId.urlEncodeUtf8())
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT

    override val params: Map<String, String>
        get() = linkedMapOf(
            "token" to token,
            "limit" to limit.toString(),
            "show_read_receipt" to "true",
            "show_delivery_receipt" to "true",
            "show_member" to "true",
            "is_feed_channel" to "true",
            "show_empty" to includeEmpty.toString(),
            "order" to GroupChannelListQueryOrder.LATEST_LAST_MESSAGE.value,
        )

    /**
     * No list-valued parameters are sent; an empty map is returned on each read.
     */
    override val paramsWithListValue: Map<String, Collection<String>>
        get() = linkedMapOf()
}
