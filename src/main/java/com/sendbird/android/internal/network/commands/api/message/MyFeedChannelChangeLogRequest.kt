/*
 * Builds a GET request for the current user's channel change logs, starting either from a
 * continuation token or from a timestamp. The URL is fixed once at construction from the user's
 * ID. The query map is rebuilt on every read of params, so it carries the includeEmpty value of
 * the params object at the time of reading.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.putIfNonNull
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.params.FeedChannelChangeLogsParams
import com.sendbird.android.user.User

internal class MyFeedChannelChangeLogRequest(
    private val tokenOrTimestamp: Either<String, Long>,
    private val changeLogsParams: FeedChannelChangeLogsParams,
    override val currentUser: User?,
) : GetRequest {
    override val url: String =
        API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl()
            .format(currentUser?.userId.urlEncodeUtf8())

    override val params: Map<String, String>
        get() {
            val params = HashMap<String, String>()
            // Only one cursor key is ever added: a Left token goes under "token" and a Right
            // timestamp under "change_ts". For example, Right(1000) gives change_ts=1000.
            when (tokenOrTimestamp) {
                is Either.Left -> params.putIfNonNull("token", tokenOrTimestamp.value)
                is Either.Right -> params["change_ts"] = tokenOrTimestamp.value.toString()
            }
            params["show_member"] = "true"
            params["show_read_receipt"] = "true"
            params["show_delivery_receipt"] = "true"
            // The Boolean is sent as the text "true" or "false".
            params["show_empty"] = changeLogsParams.includeEmpty.toString()
            params["is_feed_channel"] = "true" // query FeedChannel by default
            return params
        }

    /**
     * No list-valued query parameters are sent; a new empty map is returned on each read.
     */
    override val paramsWithListValue: Map<String, Collection<String>>
        get() = HashMap()
}
