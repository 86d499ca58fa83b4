/*
 * Reads one last_updated_at timestamp from an optional JSON object and falls back to 0 when the
 * field is absent or cannot be read. toJson writes the value back out as a JSON object with that
 * single field.
 */
package com.sendbird.android.config

import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

public class UIKitConfigInfo internal constructor(json: JsonObject?) {

    public val lastUpdatedAt: Long

    init {
        var lastUpdatedAt: Number? = 0L
        if (json != null) {
            if (json.has("last_updated_at") == true) {
                try {
                    val ua = json.get("last_updated_at")
                    if (ua is JsonPrimitive) {
                        val element = json.get("last_updated_at")
                        // A primitive that cannot be read as a long, such as a non-numeric string,
                        // becomes null and is logged as a type mismatch.
                        lastUpdatedAt = try {
                            element.asLong
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger.dev("Json parse expected : ${Long::class.javaObjectType.simpleName}, actual: $element")
                            }
                            null
                        }
                    } else if (ua is JsonObject) {
                        lastUpdatedAt = json.get("last_updated_at") as Long
                    } else if (ua is JsonArray) {
                        lastUpdatedAt = json.get("last_updated_at") as Long
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                }
            }
        }
        // Null or missing values become 0, so {"last_updated_at": "abc"} ends as 0, while
        // {"last_updated_at": 1700} gives 1700.
        this.lastUpdatedAt = lastUpdatedAt?.toLong() ?: 0
    }

    internal fun toJson() =
        JsonObject().apply { addProperty("last_updated_at", lastUpdatedAt) }
}
