/*
 * Turns a poll change-log response into updated polls, deleted poll ids, a continuation token and
 * a has-more flag. The secondary constructor passes the JSON object through four companion
 * parsers. The two lists fall back to empty when absent or malformed, while a missing or
 * unreadable "next" or "has_more" throws SendbirdMalformedDataException. Two reified helpers
 * handle all JSON access: getConverted looks up a key and branches on the element kind, and
 * convert reads an element as the requested type, returning null on mismatch.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.messageBuilder
import com.sendbird.android.poll.Poll
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger

internal class PollChangeLogsResult(
    val updatedPolls: List<Poll>,
    val deletedPollIds: List<Long>,
    val token: String,
    val hasMore: Boolean
) {
    /**
     * Newest updatedAt among the updated polls, or 0 for an empty list; polls updated at 100 and
     * 250 give 250. It is only read by toString.
     */
    private val latestUpdatedTs: Long = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0L

    /**
     * Arguments are evaluated in order, so polls are already built before a bad "next" or
     * "has_more" throws.
     */
    constructor(context: SendbirdContext, response: JsonObject) : this(
        parseUpdatedPolls(context, response),
        parseDeletedPollIds(response),
        parseToken(response),
        parseHasMore(response)
    )

    override fun toString(): String {
        return "PollChangeLogsResult{" +
                "updatedPolls=$updatedPolls" +
                ", deletedPollIds=$deletedPollIds" +
                ", token='$token'" +
                ", hasMore=$hasMore" +
                ", latestUpdatedTs=$latestUpdatedTs" +
                '}'
    }

    companion object {
        /**
         * Array entries that are not objects are dropped before Poll.newInstance, and a missing or
         * non-array "updated" gives an empty list.
         */
        private fun parseUpdatedPolls(context: SendbirdContext, response: JsonObject): List<Poll> {
            return response
                .getConverted<JsonArray>("updated")
                ?.mapNotNull { element -> element.convert<JsonObject>() }
                ?.let { array -> array.map { Poll.newInstance(context, it) } } ?: emptyList()
        }

        /**
         * An entry that fails asLong becomes null in convert and is skipped rather than failing
         * the whole list.
         */
        private fun parseDeletedPollIds(response: JsonObject): List<Long> {
            return response
                .getConverted<JsonArray>("deleted")
                ?.mapNotNull { element -> element.convert<Long>() } ?: emptyList()
        }

        private fun parseToken(response: JsonObject): String {
            return response.getConverted<String>("next")
                ?: throw SendbirdMalformedDataException(
                    messageBuilder(String::class.java.simpleName, "next", response)
                )
        }

        private fun parseHasMore(response: JsonObject): Boolean {
            return response.getConverted<Boolean>("has_more")
                ?: throw SendbirdMalformedDataException(
                    messageBuilder(Boolean::class.javaObjectType.simpleName, "has_more", response)
                )
        }

        // Primitives are converted; objects and arrays are cast directly, failures are logged and yield null.
        private inline fun <reified T : Any> JsonObject.getConverted(key: String): T? {
            // An absent key returns null without logging, while a JSON null value falls to the
            // else branch.
            if (!has(key)) return null
            // Because T is reified, the casts below are checked, so asking for a String from an
            // object throws ClassCastException, which is logged here.
            return try {
                when (val element = get(key)) {
                    is JsonPrimitive -> element.convert<T>()
                    is JsonObject -> element as T
                    is JsonArray -> element as T
                    else -> null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        }

        @Suppress("UNCHECKED_CAST")
        private inline fun <reified T : Any> JsonElement.convert(): T? {
            return try {
                // Types not listed here return null without any log.
                when (T::class) {
                    JsonElement::class -> this as T
                    Byte::class -> asByte as T
                    Short::class -> asShort as T
                    Int::class -> asInt as T
                    Long::class -> asLong as T
                    Float::class -> asFloat as T
                    Double::class -> asDouble as T
                    BigDecimal::class -> asBigDecimal as T
                    BigInteger::class -> asBigInteger as T
                    Char::class -> asCharacter as T
                    String::class -> asString as T
                    Boolean::class -> asBoolean as T
                    JsonObject::class -> asJsonObject as T
                    JsonPrimitive::class -> asJsonPrimitive as T
                    JsonArray::class -> asJsonArray as T
                    JsonNull::class -> asJsonNull as T
                    else -> null
                }
            } catch (e: Exception) {
                // Reading from a JsonNull fails silently, while any other mismatch logs the
                // expected type and the actual element.
                if (this !is JsonNull) {
                    Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $this")
                }
                null
            }
        }
    }
}
