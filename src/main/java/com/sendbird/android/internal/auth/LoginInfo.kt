/*
 * Builds a login session from a response JSON object: the user, session keys, connection config,
 * app info, device-token deletion time and supported services. Scalar fields go through getOrNull,
 * which turns a missing key, JSON null or an unparseable value into null instead of throwing.
 * Services are read as strings, and Service.from maps them, with entries that yield null dropped.
 */
package com.sendbird.android.internal.auth

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.connection.ConnectionConfig
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sendbird.android.user.User

internal data class LoginInfo(
    val context: SendbirdContext,
    val json: JsonObject
) {
    val user = User(context, json)
    val sessionKey: String? = json.getOrNull<String>("key") { it.asString }

    val eKey: String? = json.getOrNull<String>("ekey") { it.asString }

    val newKey: String? = json.getOrNull<String>("new_key") { it.asString }

    val connectionConfig = ConnectionConfig(json)

    val appInfo = AppInfo(json)

    /**
     * A missing or unparseable value becomes 0L.
     */
    val deviceTokenLastDeletedAt: Long = json.getOrNull<Long>("device_token_last_deleted_at") { it.asLong } ?: 0L

    val services = json.getOrNull<JsonArray>("services") { it.asJsonArray }
        ?.mapNotNull { jsonElement ->
            try {
                jsonElement.asString
            } catch (e: Exception) {
                // JSON null entries are dropped silently; other non-string entries, such as
                // objects, are logged before being dropped.
                if (jsonElement !is JsonNull) {
                    Logger.dev("Json parse expected : ${String::class.java.simpleName}, actual: $jsonElement")
                }
                null
            }
        }.orEmpty().mapNotNull { Service.from(it) }
}

/**
 * Reads [key] as [T]: primitives go through [parse], objects and arrays are cast directly,
 * and JSON null or a missing key yields null. Failures are logged and yield null.
 */
private inline fun <reified T> JsonObject.getOrNull(key: String, parse: (JsonElement) -> T): T? {
    if (!has(key)) return null
    return try {
        when (val element = get(key)) {
            is JsonPrimitive -> try {
                parse(element)
            } catch (e: Exception) {
                Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $element")
                null
            }
            is JsonObject, is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}
