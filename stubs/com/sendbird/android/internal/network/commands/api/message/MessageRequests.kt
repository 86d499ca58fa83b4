// Stand-in for the chat SDK's message, poll and channel change log requests (com.sendbird.android.internal
// .network.commands.api.message; the SDK is served by no registry). Each only describes its endpoint and
// parameters.
package com.sendbird.android.internal.network.commands.api.message

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.put
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.message.ReplyType
import com.sendbird.android.params.GroupChannelChangeLogsParams
import com.sendbird.android.params.common.MessagePayloadFilter
import com.sendbird.android.params.common.MessagePayloadParams
import com.sendbird.android.user.User
import okhttp3.RequestBody

private fun MutableMap<String, String>.putToken(token: Either<String, Long>) {
    when (token) {
        is Either.Left -> put("token", token.value)
        is Either.Right -> put("change_ts", token.value.toString())
    }
}

internal class MessageChangeLogRequest(
    isOpenChannel: Boolean,
    channelUrl: String,
    private val token: Either<String, Long>,
    private val messagePayloadFilter: MessagePayloadFilter,
    private val replyType: ReplyType,
    override val okHttpType: OkHttpType = OkHttpType.DEFAULT,
) : GetRequest {
    override val url: String = (if (isOpenChannel) API.OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS else API.GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS)
        .publicUrl().format(channelUrl.urlEncodeUtf8())
    override val isCurrentUserRequired = false
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            putToken(token)
            put(MessagePayloadParams().apply {
                includeMetaArray = messagePayloadFilter.includeMetaArray
                includeReactions = messagePayloadFilter.includeReactions
                includeParentMessageInfo = messagePayloadFilter.includeParentMessageInfo
                includeThreadInfo = messagePayloadFilter.includeThreadInfo
            })
            put("include_reply_type", replyType.value)
        }
}

internal class PollChangeLogsRequest(isOpenChannel: Boolean, channelUrl: String, private val token: Either<String, Long>) : GetRequest {
    override val url: String = (if (isOpenChannel) API.OPENCHANNELS_CHANNELURL_POLLS_CHANGELOGS else API.GROUPCHANNELS_CHANNELURL_POLLS_CHANGELOGS)
        .publicUrl().format(channelUrl.urlEncodeUtf8())
    override val isCurrentUserRequired = false
    override val params: Map<String, String> get() = mutableMapOf<String, String>().apply { putToken(token) }
}

internal class SendFileMessageRequest(
    isOpenChannel: Boolean,
    val requestId: String,
    channelUrl: String,
    private val json: JsonObject,
    override val currentUser: User?,
) : PostRequest {
    override val url: String = (if (isOpenChannel) API.OPENCHANNELS_CHANNELURL_MESSAGES else API.GROUPCHANNELS_CHANNELURL_MESSAGES)
        .publicUrl().format(channelUrl.urlEncodeUtf8())
    override val requestBody: RequestBody get() = json.deepCopy().apply { addProperty("user_id", currentUser?.userId) }.toRequestBody()
}

internal class MyGroupChannelChangeLogRequest(
    private val token: Either<String, Long>,
    params: GroupChannelChangeLogsParams,
    override val currentUser: User?,
    type: OkHttpType = OkHttpType.DEFAULT,
) : GetRequest {
    private val changeLogsParams = params
    override val okHttpType: OkHttpType = type
    var isPaidCall: Boolean = true
    override val url: String = API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl().format(currentUser?.userId.urlEncodeUtf8())
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            putToken(token)
            put("show_empty", changeLogsParams.includeEmpty.toString())
            put("show_frozen", changeLogsParams.includeFrozen.toString())
            put("is_paid_call", isPaidCall.toString())
        }
    override val paramsWithListValue: Map<String, Collection<String>>
        get() = changeLogsParams.customTypes?.let { mapOf("custom_types" to it) } ?: emptyMap()
}
