/*
 * Fetches membership change logs from the server, starting from either a paging token or a
 * timestamp, and reports the outcome through a MembersChangeLogsHandler. A negative timestamp is
 * rejected locally; otherwise a request goes through the shared request queue and its success JSON
 * is parsed into changed users. Group channels already in the channel cache get their member lists
 * updated and are written back through the cache manager before the handler sees the result.
 */
package com.sendbird.android.internal.user

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.MembersChangeLogsHandler
import com.sendbird.android.internal.caching.ChannelDataSourceImpl
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.user.GetMemberChangeLogsRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.asBooleanOrNull
import com.sendbird.android.internal.utils.asJsonArrayOrNull
import com.sendbird.android.internal.utils.asJsonObjectOrNull
import com.sendbird.android.internal.utils.asLongOrNull
import com.sendbird.android.internal.utils.asStringOrNull
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.user.MembersChangeLogsResult
import com.sendbird.android.user.User

internal class UserManager(private val context: SendbirdContext, private val channelManager: ChannelManager) {

    fun getMembersChangeLogs(
        tokenOrTimestamp: Either<String, Long>,
        handler: MembersChangeLogsHandler?
    ) {
        Logger.dev("getMemberChangelogs: $tokenOrTimestamp")

        // Only the timestamp branch is checked: a timestamp of -1 fails at once and nothing is
        // sent, while any token string is passed through.
        if (tokenOrTimestamp is Either.Right && tokenOrTimestamp.value < 0) {
            handler?.onResult(
                result = null,
                e = SendbirdInvalidArgumentsException("ts[${tokenOrTimestamp.value}] is not a valid value.").apply {
                    Logger.w(message)
                }
            )
            return
        }

        // The callback runs when the response arrives; a success is parsed, and the cache is
        // updated even when handler is null.
        context.requestQueue.send(
            GetMemberChangeLogsRequest(tokenOrTimestamp, context.currentUser),
            callback = { response ->
                if (response is Response.Success) {
                    val result = handleMembersChangeLogsResult(response.value)
                    handler?.onResult(result, null)
                } else if (response is Response.Failure) {
                    handler?.onResult(null, response.e)
                }
            }
        )
    }

    private fun handleMembersChangeLogsResult(json: JsonObject): MembersChangeLogsResult {
        // The channel cache is read straight off the concrete data source.
        val dataSource = (channelManager.channelCacheManager.channelDataSource as ChannelDataSourceImpl)

        val nextRequestMs = json["next_request_ms"]?.asLongOrNull()
        // A missing has_more means no more pages, and a missing next becomes an empty token
        // instead of null.
        val hasMore = json["has_more"]?.asBooleanOrNull() ?: false
        val token = json["next"]?.asStringOrNull() ?: ""

        val changedMembers = ArrayList<User>()
        val changedChannels = ArrayList<GroupChannel>()
        (json["changed_channel_members"]?.asJsonArrayOrNull() ?: JsonArray()).asSequence()
            .mapNotNull { it.asJsonObjectOrNull() }
            .forEach { channelJson ->
                // Entries without a usable member list are skipped entirely.
                val changedMembersOfChannel = channelJson["changed_members"]
                    ?.asJsonArrayOrNull()
                    ?.asSequence()
                    ?.mapNotNull { it.asJsonObjectOrNull() }
                    ?.map { User(context, it) }
                    ?.toList()
                    ?: return@forEach
                // Members count toward the result even when their channel is not cached.
                changedMembers.addAll(changedMembersOfChannel)

                // Only channels already cached are touched; nothing is fetched for unknown URLs.
                val channel = channelJson["channel_url"]?.asStringOrNull()?.let { dataSource.channelCache[it] }
                if (channel == null) {
                    return@forEach
                }

                if (channel is GroupChannel) {
                    channel.updateMembers(changedMembersOfChannel)
                    changedChannels.add(channel)
                }
            }

        // All touched channels are upserted in one call after the loop, so an empty response
        // upserts an empty list.
        channelManager.channelCacheManager.upsertChannels(changedChannels)
        // A user who changed in several channels is kept once here, according to User's own
        // equality.
        return MembersChangeLogsResult(changedMembers.distinct(), hasMore, token, nextRequestMs)
    }
}
