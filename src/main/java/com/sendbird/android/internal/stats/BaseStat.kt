/*
 * Turns stat data into typed stat objects: a map of fields becomes a NotificationStat for external
 * types, and stored JSON strings are routed by their "type" field to a Gson class.
 * toDailyRecordStat and toDefaultStat read the type the same way but split the types between them:
 * only FEATURE_LOCAL_CACHE becomes a daily record, and the other four become default stats. Each
 * failure, whether unparsable JSON, an unmatched type or a Gson error, ends in null rather than a
 * thrown exception.
 */
package com.sendbird.android.internal.stats

import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.parseAsJsonObject
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** MARK: To - Internal Objects */
internal fun Map<String, Any>.toBaseStat(type: StatType): BaseStat? {
    // Types not marked external give null before the when is reached; of the types it lists, only
    // NOTIFICATION_STATS produces a value.
    if (!type.isExternal) return null
    return when (type) {
        StatType.NOTIFICATION_STATS -> toNotificationStat()
        StatType.WS_CONNECT, StatType.API_RESULT, StatType.FEATURE_LOCAL_CACHE_EVENT,
        StatType.FEATURE_LOCAL_CACHE -> null
    }
}

private fun Map<String, Any>.toNotificationStat(): NotificationStat? {
    // Every field is required and must already have the exact Kotlin type: a message_id held as an
    // Int rather than a Long fails the safe cast, so one missing or mistyped entry makes the whole
    // result null.
    val action = this["action"] as? String ?: return null
    val templateKey = this["template_key"] as? String ?: return null
    val channelUrl = this["channel_url"] as? String ?: return null
    val tags = this["tags"] as? List<String> ?: return null
    val messageId = this["message_id"] as? Long ?: return null
    val source = this["source"] as? String ?: return null
    val messageTimestamp = this["message_ts"] as? Long ?: return null
    return NotificationStat(
        action,
        templateKey,
        channelUrl,
        tags,
        messageId,
        source,
        messageTimestamp
    )
}

internal fun String.toDailyRecordStat(): DailyRecordStat? {
    val json = parseAsJsonObject() ?: return null
    // Reads "type" as a String; non-primitive values fail the cast and yield null.
    val typeOrdinal: String? = if (json.has("type")) {
        try {
            // A JSON null under "type" is neither primitive, object nor array, so it takes the
            // else branch and the lookup below gets null.
            when (json.get("type")) {
                is JsonPrimitive -> {
                    val primitive = json.get("type")
                    try {
                        primitive.asString
                    } catch (e: Exception) {
                        if (primitive !is JsonNull) {
                            Logger.dev("Json parse expected : " + String::class.java.simpleName + ", actual: " + primitive)
                        }
                        null
                    }
                }
                is JsonObject, is JsonArray -> json.get("type") as String
                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    } else null
    // A null from StatType.from, as for an absent type, ends the conversion.
    val statType = StatType.from(typeOrdinal) ?: return null
    return when (statType) {
        StatType.API_RESULT, StatType.WS_CONNECT, StatType.NOTIFICATION_STATS,
        StatType.FEATURE_LOCAL_CACHE_EVENT -> {
            null
        }
        // Only this type is kept as a daily record; the whole original string, not the parsed
        // object, is handed to Gson as a LocalCacheStat.
        StatType.FEATURE_LOCAL_CACHE ->
            try {
                GsonHolder.gson.fromJson(this, LocalCacheStat::class.java)
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
    }
}

internal fun String.toDefaultStat(): DefaultStat? {
    val json = parseAsJsonObject() ?: return null
    // Reads "type" as a String; non-primitive values fail the cast and yield null.
    val typeOrdinal: String? = if (json.has("type")) {
        try {
            when (json.get("type")) {
                is JsonPrimitive -> {
                    val primitive = json.get("type")
                    try {
                        primitive.asString
                    } catch (e: Exception) {
                        if (primitive !is JsonNull) {
                            Logger.dev("Json parse expected : " + String::class.java.simpleName + ", actual: " + primitive)
                        }
                        null
                    }
                }
                is JsonObject, is JsonArray -> json.get("type") as String
                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    } else null
    val statType = StatType.from(typeOrdinal) ?: return null
    return when (statType) {
        // Each type here is decoded from the full string into its own class, with Gson errors
        // logged and turned into null; FEATURE_LOCAL_CACHE is left to toDailyRecordStat.
        StatType.WS_CONNECT -> try {
            GsonHolder.gson.fromJson(this, WebSocketConnectionStat::class.java)
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
        StatType.API_RESULT -> {
            try { GsonHolder.gson.fromJson(this, ApiResultStat::class.java) } catch (e: Exception) {
                Logger.d(e)
                null
            }
        }
        StatType.NOTIFICATION_STATS -> try {
            GsonHolder.gson.fromJson(this, NotificationStat::class.java)
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
        StatType.FEATURE_LOCAL_CACHE_EVENT -> try {
            GsonHolder.gson.fromJson(this, LocalCacheEventStat::class.java)
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
        StatType.FEATURE_LOCAL_CACHE -> {
            null
        }
    }
}
