/*
 * Builds a GET request to the member change logs endpoint for the current user, keyed either by a
 * token or by a timestamp. The constructor fills in the URL and the single query parameter, and
 * params hands out a copy of them.
 */
package com.sendbird.android.internal.network.commands.api.user

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User

internal class GetMemberChangeLogsRequest(
    private val tokenOrTimestamp: Either<String, Long>,
    override val currentUser: User?,
) : GetRequest {
    override val url: String

    override val isCurrentUserRequired = true

    /**
     * toMap returns a new map on each read, so callers never hold the live mutable map.
     */
    override val params: Map<String, String> get() = mutableParams.toMap()

    /**
     * Internal and mutable, so code in the module can add entries that appear on the next params
     * read.
     */
    internal val mutableParams: MutableMap<String, String>

    init {
        val endPoint = API.USERS_USERID_MYGROUPCHANNELS_CHANNELURL_MEMBERS_CHANGELOGS
        url = endPoint.publicUrl().format(currentUser?.userId?.urlEncodeUtf8())
        mutableParams = mutableMapOf()
        // Exactly one of token or change_ts is set, depending on which side of the Either was
        // given.
        when (tokenOrTimestamp) {
            is Either.Left -> mutableParams["token"] = tokenOrTimestamp.value
            is Either.Right -> mutableParams["change_ts"] = tokenOrTimestamp.value.toString()
        }
    }
}
