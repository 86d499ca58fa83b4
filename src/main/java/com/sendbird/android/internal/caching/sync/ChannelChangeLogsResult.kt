/*
 * Turns a change-logs JSON response into a ChannelChangeLogsResult, and as it parses it also
 * updates the channel cache: updated channels are built through channelCacheManager.createChannels
 * and deleted URLs are passed to deleteChannels. Every top-level field is read the same way: a
 * missing key or JSON null gives null, a primitive goes through a Gson accessor, and a conversion
 * failure is logged with Logger.dev while any outer failure is logged with Logger.d. The order
 * matters because "ts" must be parsed before the updated channels are built, since its value is
 * copied into each of them.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Holds the outcome of one change-logs page: the channels built from "updated", the URLs from
 * "deleted", whether more pages follow, and the "next" token, which is null when absent or
 * unreadable.
 */
internal data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?
) {
    companion object {
        // Object and array values fail the cast below; the failure is logged and the value becomes null.
        @Throws(SendbirdException::class)
        fun newInstance(
            channelManager: ChannelManager,
            jsonObject: JsonObject
        ): ChannelChangeLogsResult {
            // A numeric or numeric-string primitive gives a Long, so "ts": "1700" gives 1700,
            // while "ts": "abc" makes asLong throw and is logged as null.
            val ts: Long? = if (jsonObject.has("ts")) {
                try {
                    when (val element = jsonObject["ts"]) {
                        is JsonPrimitive -> try {
                            element.asLong
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : Long, actual: $element")
                            null
                        }
                        is JsonObject, is JsonArray -> jsonObject["ts"] as Long
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }

            // Gson's asJsonArray throws on any primitive, so a primitive "updated" value is logged
            // and treated as absent, giving no updated channels.
            val updatedJsonArray: JsonArray? = if (jsonObject.has("updated")) {
                try {
                    when (val element = jsonObject["updated"]) {
                        is JsonPrimitive -> try {
                            element.asJsonArray
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : JsonArray, actual: $element")
                            null
                        }
                        is JsonObject, is JsonArray -> jsonObject["updated"] as JsonArray
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }

            // Array items that are not objects are dropped one by one, so a bad item does not
            // discard the rest; for [{...}, 5, null] only the object survives, and only 5 is
            // logged.
            val updatedChannels = (updatedJsonArray
                ?.mapNotNull { element ->
                    try {
                        element.asJsonObject
                    } catch (e: Exception) {
                        if (element !is JsonNull) {
                            Logger.dev("Json parse expected : JsonObject, actual: $element")
                        }
                        null
                    }
                } ?: emptyList())
                .map { it.apply { ts?.let { addProperty("ts", it) } } }
                .let {
                    // The parsed objects are handed to the channel cache as GROUP channels, and
                    // the result is narrowed to GroupChannel, which drops any other type the cache
                    // returns.
                    channelManager.channelCacheManager.createChannels(
                        ChannelType.GROUP,
                        it,
                        false,
                        true
                    )
                }
                .filterIsInstance<GroupChannel>()

            // This is read the same way as "updated": only a real JSON array yields URLs.
            val deletedJsonArray: JsonArray? = if (jsonObject.has("deleted")) {
                try {
                    when (val element = jsonObject["deleted"]) {
                        is JsonPrimitive -> try {
                            element.asJsonArray
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : JsonArray, actual: $element")
                            null
                        }
                        is JsonObject, is JsonArray -> jsonObject["deleted"] as JsonArray
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }

            // asString also turns numeric or boolean primitives into text, so 5 becomes "5", while
            // object, array and null items are dropped, with null items dropped without logging.
            val deletedChannelUrls = (deletedJsonArray
                ?.mapNotNull { element ->
                    try {
                        element.asString
                    } catch (e: Exception) {
                        if (element !is JsonNull) {
                            Logger.dev("Json parse expected : String, actual: $element")
                        }
                        null
                    }
                } ?: emptyList())
                .also {
                    // The URL list goes to the cache even when it is empty, for example when
                    // "deleted" is missing.
                    channelManager.channelCacheManager.deleteChannels(it)
                }

            // A non-boolean primitive is read with Boolean.parseBoolean and does not throw, so
            // "true" gives true and "yes" gives false; a missing key or null also becomes false.
            val hasMore: Boolean = (if (jsonObject.has("has_more")) {
                try {
                    when (val element = jsonObject["has_more"]) {
                        is JsonPrimitive -> try {
                            element.asBoolean
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : Boolean, actual: $element")
                            null
                        }
                        is JsonObject, is JsonArray -> jsonObject["has_more"] as Boolean
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }) ?: false

            // A number primitive becomes its text, so 12 gives "12", while a missing key or JSON
            // null leaves the token null.
            val token: String? = if (jsonObject.has("next")) {
                try {
                    when (val element = jsonObject["next"]) {
                        is JsonPrimitive -> try {
                            element.asString
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : String, actual: $element")
                            null
                        }
                        is JsonObject, is JsonArray -> jsonObject["next"] as String
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }

            // Both cache calls have already run by the time this result is returned to the caller.
            return ChannelChangeLogsResult(
                updatedChannels = updatedChannels,
                deletedChannelUrls = deletedChannelUrls,
                hasMore = hasMore,
                token = token
            )
        }
    }
}
