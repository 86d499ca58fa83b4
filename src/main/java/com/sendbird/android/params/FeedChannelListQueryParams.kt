package com.sendbird.android.params

import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * A class that sets parameters so the query of [FeedChannelListQuery] can retrieve exact result set
 * from the FeedChannel Server.
 */
internal class FeedChannelListQueryParams @JvmOverloads internal constructor(
    /**
     * Specifies whether to include empty channels or not.
     *
     * It will include empty channels in the list that matches to all other conditions if `true`; or will include only non-empty channels if `false`.
     * The default value is `false`.
     */
    var includeEmpty: Boolean = false,

    /**
     * Specifies the maximum number of [FeedChannel] objects to be returned in a single page.
     * The default value is `20`.
     */
    var limit: Int = 20
) {
    /**
     * Hand-written because this is not a data class; omitted arguments keep this instance's
     * current values.
     */
    fun copy(
        includeEmpty: Boolean = this.includeEmpty,
        limit: Int = this.limit
    ): FeedChannelListQueryParams {
        return FeedChannelListQueryParams(includeEmpty, limit)
    }

    /**
     * Serialize [FeedChannelListQueryParams] into JsonObject
     */
    internal fun toJson(): JsonElement {
        // Keys are written as "limit" and "include_empty", and fromJson reads these same keys
        // back.
        val obj = JsonObject()
        obj.addProperty("limit", limit)
        obj.addProperty("include_empty", includeEmpty)
        return obj
    }

    internal companion object {
        /**
         * Deserialize [FeedChannelListQueryParams] from JsonObject
         */
        internal fun fromJson(obj: JsonObject): FeedChannelListQueryParams {
            // A missing key, an unreadable primitive or an object/array value all become null, and
            // the Elvis operator then falls back to 20.
            val limit = (if (obj.has("limit")) {
                try {
                    when (val element = obj.get("limit")) {
                        is JsonPrimitive -> try {
                            // A string primitive that is not numeric throws here and is logged as
                            // a type mismatch rather than propagated.
                            element.asInt
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : ${Int::class.javaObjectType.simpleName}, actual: $element")
                            null
                        }
                        // Non-primitive values cannot be read as Int; the failing cast is logged below.
                        is JsonObject, is JsonArray -> element as Int
                        else -> null
                    }
                } catch (e: Exception) {
                    // Catches the ClassCastException from the non-primitive branch, so malformed
                    // input never escapes fromJson.
                    Logger.d(e)
                    null
                }
            } else {
                null
            }) ?: 20

            // Falls back to false when absent or unreadable, which matches the constructor
            // default of false.
            val includeEmpty = (if (obj.has("include_empty")) {
                try {
                    when (val element = obj.get("include_empty")) {
                        is JsonPrimitive -> try {
                            element.asBoolean
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : ${Boolean::class.javaObjectType.simpleName}, actual: $element")
                            null
                        }
                        // Non-primitive values cannot be read as Boolean; the failing cast is logged below.
                        is JsonObject, is JsonArray -> element as Boolean
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }) ?: false

            // The constructor takes includeEmpty first, then limit.
            return FeedChannelListQueryParams(includeEmpty, limit)
        }
    }
}
