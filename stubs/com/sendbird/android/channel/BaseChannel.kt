// Stand-in for the chat SDK's channels (com.sendbird.android.channel; the SDK is served by no registry): the
// common base, the open and feed channels, and the helper that reaches a group or feed channel's group part.
// Channels are plain objects kept in memory by ChannelCacheManager; serialize() writes their JSON.
package com.sendbird.android.channel

import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.ByteSerializer
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.Role

abstract class BaseChannel internal constructor(
    internal val context: SendbirdContext,
    internal val channelManager: ChannelManager,
    json: JsonObject,
) {
    val url: String = json.getStringOrNull("channel_url") ?: ""

    var name: String = json.getStringOrNull("name") ?: ""
        internal set

    var coverUrl: String = json.getStringOrNull("cover_url") ?: ""
        internal set

    var data: String = json.getStringOrNull("data") ?: ""
        internal set

    var customType: String = json.getStringOrNull("custom_type") ?: ""
        internal set

    val createdAt: Long = json.getLongOrNull("created_at") ?: System.currentTimeMillis()

    abstract val channelType: ChannelType

    val isOpenChannel: Boolean get() = channelType == ChannelType.OPEN

    /** Only group and feed channels keep their messages. */
    internal val isMessageCacheSupported: Boolean get() = channelType != ChannelType.OPEN

    /** The current user's role here: operators are kept per channel. */
    internal open val currentUserRole: Role get() = Role.NONE

    /** A channel held in memory is always up to date. */
    internal fun isDirty(): Boolean = false

    internal open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("channel_url", url)
        addProperty("channel_type", channelType.value)
        addProperty("name", name)
        addProperty("cover_url", coverUrl)
        addProperty("data", data)
        addProperty("custom_type", customType)
        addProperty("created_at", createdAt)
    }

    fun serialize(): ByteArray = serializer.serialize(this)

    internal fun summarizedToString(): String = "${channelType.value}:$url"

    override fun toString(): String = "${javaClass.simpleName}(url='$url', name='$name')"

    companion object {
        private val serializer = object : ByteSerializer<BaseChannel>() {
            override fun toJson(instance: BaseChannel): JsonObject = instance.toJson()

            override fun fromJson(jsonObject: JsonObject): BaseChannel? {
                val main = SendbirdChat.sendbirdChatMain
                return main.channelManager.channelCacheManager.createChannel(
                    ChannelType.from(jsonObject.getStringOrNull("channel_type")), jsonObject, false, false
                )
            }
        }

        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseChannel? = serializer.deserialize(data)
    }
}

class OpenChannel internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) :
    BaseChannel(context, channelManager, json) {
    override val channelType: ChannelType get() = ChannelType.OPEN
}

/** A feed channel: a group channel whose messages are notifications. */
class FeedChannel internal constructor(context: SendbirdContext, channelManager: ChannelManager, json: JsonObject) :
    BaseChannel(context, channelManager, json) {
    internal val groupChannel = GroupChannel(context, channelManager, json)

    override val channelType: ChannelType get() = ChannelType.FEED

    val lastMessage: BaseMessage? get() = groupChannel.lastMessage

    override fun toJson(): JsonObject = groupChannel.toJson().apply { addProperty("channel_type", channelType.value) }
}

/**
 * Runs [block] on the group part of a group or feed channel, given both as receiver and as argument; other
 * channels give null.
 */
internal fun <T> BaseChannel.eitherGroupOrFeed(block: GroupChannel.(GroupChannel) -> T): T? = when (this) {
    is GroupChannel -> block(this, this)
    is FeedChannel -> block(groupChannel, groupChannel)
    else -> null
}
