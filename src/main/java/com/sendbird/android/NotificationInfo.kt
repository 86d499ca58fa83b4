/*
 * Parses a notification-settings JSON object into four read-only values, each read in the same
 * guarded way: a key is read only when present, a primitive is converted through Gson's accessors,
 * and any failed conversion or thrown exception yields null. A missing flag becomes false and a
 * missing timestamp 0, while feed channels keep only the entries that convert to strings.
 * Constructing an instance with the flag on also writes to LocalCachePrefs. toJson writes the
 * parsed values back out.
 */
package com.sendbird.android

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.pref.LocalCachePrefs
import com.sendbird.android.internal.utils.putIfNonNull
import com.sendbird.android.internal.utils.addIfNotEmpty
import com.sendbird.android.internal.utils.addIfNonNull
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

// Values of an unexpected type are logged and treated as absent.
class NotificationInfo(json: JsonObject) {
    val isEnabled: Boolean = (
        if (json.has("enabled")) {
            // Any exception thrown in the branches below is caught by the outer catch, logged
            // through Logger.d, and becomes null, which the elvis then turns into false.
            try {
                when (json.get("enabled")) {
                    is JsonPrimitive -> {
                        val value = json.get("enabled")
                        try {
                            // Gson parses a string primitive with Boolean.parseBoolean, so "true"
                            // gives true while "yes" or a number such as 1 gives false rather than
                            // throwing.
                            value.asBoolean
                        } catch (e: Exception) {
                            // JSON null is not a JsonPrimitive, so the when's else branch already
                            // covers it here; this check only keeps null values out of the log.
                            if (value !is JsonNull) {
                                Logger.dev("Json parse expected : Boolean, actual: $value")
                            }
                            null
                        }
                    }
                    is JsonObject, is JsonArray -> json.get("enabled") as Boolean
                    else -> null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        }
        ) ?: false

    val feedChannels: Map<String, String> = mutableMapOf<String, String>().apply {
        val feedChannelsJson: JsonObject? = if (json.has("feed_channels")) {
            try {
                when (json.get("feed_channels")) {
                    is JsonPrimitive -> {
                        val value = json.get("feed_channels")
                        try {
                            // A primitive never converts to an object, so a string or number under
                            // this key always ends up here as null, leaving the map empty.
                            value.asJsonObject
                        } catch (e: Exception) {
                            if (value !is JsonNull) {
                                Logger.dev("Json parse expected : JsonObject, actual: $value")
                            }
                            null
                        }
                    }
                    is JsonObject, is JsonArray -> json.get("feed_channels") as JsonObject
                    else -> null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        }
        (feedChannelsJson ?: JsonObject()).entrySet().forEach { entry ->
            val element = entry.value
            val channelValue: String? = try {
                // Numbers and booleans convert as well, so {"a":"x","b":5,"c":null} yields {a=x,
                // b=5}: the null entry fails the conversion and is dropped without a log line.
                element.asString
            } catch (e: Exception) {
                if (element !is JsonNull) {
                    Logger.dev("Json parse expected : String, actual: $element")
                }
                null
            }
            // Skips null values, so only convertible entries are stored.
            putIfNonNull(entry.key, channelValue)
        }
    }

    val templateListToken: String? =
        if (json.has("template_list_token")) {
            try {
                when (json.get("template_list_token")) {
                    is JsonPrimitive -> {
                        val value = json.get("template_list_token")
                        try {
                            value.asString
                        } catch (e: Exception) {
                            if (value !is JsonNull) {
                                Logger.dev("Json parse expected : String, actual: $value")
                            }
                            null
                        }
                    }
                    is JsonObject, is JsonArray -> json.get("template_list_token") as String
                    else -> null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        }

    val settingsUpdatedAt: Long = (
        if (json.has("settings_updated_at")) {
            try {
                when (json.get("settings_updated_at")) {
                    is JsonPrimitive -> {
                        val value = json.get("settings_updated_at")
                        try {
                            // A numeric string such as "123" parses to 123; a non-numeric string
                            // throws and falls back to 0 through the elvis below.
                            value.asLong
                        } catch (e: Exception) {
                            if (value !is JsonNull) {
                                Logger.dev("Json parse expected : Long, actual: $value")
                            }
                            null
                        }
                    }
                    is JsonObject, is JsonArray -> json.get("settings_updated_at") as Long
                    else -> null
                }
            } catch (e: Exception) {
                Logger.d(e)
                null
            }
        } else {
            null
        }
        ) ?: 0L

    init {
        // Only ever sets the preference to true; a disabled instance leaves any earlier stored
        // value as it is.
        if (isEnabled) {
            LocalCachePrefs.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true)
        }
    }

    /**
     * True only when at least one channel entry converted to a string.
     */
    internal fun hasFeedChannels(): Boolean = feedChannels.isNotEmpty()

    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("enabled", isEnabled)
            // Empty channels and a null token are omitted, while the flag and timestamp are always
            // written, so missing input comes back as false and 0.
            addIfNotEmpty("feed_channels", feedChannels)
            addIfNonNull("template_list_token", templateListToken)
            addProperty("settings_updated_at", settingsUpdatedAt)
        }
    }

    /**
     * Lists all four parsed values, including defaults applied during parsing.
     */
    override fun toString(): String {
        return "NotificationInfo(" +
                "isEnabled=$isEnabled, " +
                "feedChannels=$feedChannels, " +
                "templateListToken=$templateListToken, " +
                "settingsUpdatedAt=$settingsUpdatedAt" +
                ")"
    }
}
