/*
 * Builds a message change-log result from a server JSON response. Entries under "updated" become
 * message objects and entries under "deleted" become message ids. The newest timestamp seen in
 * either list is kept as latestUpdatedTs. The has_more and next paging fields are copied through,
 * with defaults when they are missing.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.getAs
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject

data class MessageChangeLogsResult(
    val updatedMessages: List<BaseMessage>,
    val deletedMessageIds: List<Long>,
    val hasMore: Boolean,
    val token: String,
    val latestUpdatedTs: Long,
) {

    companion object {
        internal fun newInstance(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel,
            jsonObject: JsonObject,
        ): MessageChangeLogsResult {
            // Starts at 0 and is fed by both lists through setIfBigger; whatever it holds at the
            // end becomes latestUpdatedTs.
            val updatedTs = AtomicLongEx(0L)

            val updatedJson = jsonObject.getAs<JsonArray>("updated")?.mapNotNull { element ->
                try {
                    element.asJsonObject
                } catch (e: Exception) {
                    // Elements that are not objects make asJsonObject throw and are dropped;
                    // JsonNull elements are dropped without being logged.
                    if (element !is JsonNull) {
                        Logger.dev("Json parse expected : JsonObject, actual: $element")
                    }
                    null
                }
            } ?: emptyList()

            // Entries that MessageFactory returns null for are skipped, so they never affect the
            // timestamp.
            val updated = updatedJson.mapNotNull {
                MessageFactory.createMessage(
                    context,
                    channelManager,
                    it,
                    channel.url,
                    channel.channelType
                )
            }.onEach {
                // Each message counts with the later of its two times, e.g. createdAt 100 and
                // updatedAt 250 give 250.
                updatedTs.setIfBigger(maxOf(it.createdAt, it.updatedAt))
            }

            val deletedJson = jsonObject.getAs<JsonArray>("deleted")?.mapNotNull { element ->
                try {
                    element.asJsonObject
                } catch (e: Exception) {
                    if (element !is JsonNull) {
                        Logger.dev("Json parse expected : JsonObject, actual: $element")
                    }
                    null
                }
            } ?: emptyList()

            // Runs only for its side effect; entries without deleted_at leave the timestamp
            // unchanged.
            deletedJson.map {
                it.getAs<Long>("deleted_at")?.let { ts -> updatedTs.setIfBigger(ts) }
            }

            // Entries without message_id are dropped, so this list can be shorter than
            // deletedJson.
            val deleted = deletedJson.mapNotNull {
                it.getAs<Long>("message_id")
            }

            return MessageChangeLogsResult(
                updatedMessages = updated,
                deletedMessageIds = deleted,
                hasMore = jsonObject.getAs("has_more") ?: false,
                token = jsonObject.getAs("next") ?: "",
                latestUpdatedTs = updatedTs.get()
            )
        }
    }
}
