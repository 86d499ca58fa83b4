/*
 * Converts a session key and its service list to and from a JSON object. On output, services
 * become one comma-joined string of each service's value. Parsing accepts each field only as a
 * JSON primitive read as a string. Any missing, null, object or array field makes fromJson return
 * null rather than throw.
 */
package com.sendbird.android.internal.network.session

import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal class SessionKeyInfo(
    val sessionKey: String,
    val services: List<Service>,
) {
    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("session_key", sessionKey)
            // The order of the list is kept, and it matters because Session checks only the first
            // service.
            addProperty("services", services.joinToString(",") { service -> service.value })
        }
    }

    companion object {
        fun fromJson(json: JsonObject): SessionKeyInfo? {
            val sessionKey: String? = if (json.has("session_key")) {
                try {
                    when (val element = json.get("session_key")) {
                        is JsonPrimitive -> try {
                            // asString also accepts numbers and booleans, so a session_key of 123
                            // is read as "123".
                            element.asString
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                            null
                        }
                        // objects and arrays are not strings; the failed cast is logged below
                        is JsonObject, is JsonArray -> element as String
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }
            // Read by the same rules as session_key.
            val servicesValue: String? = if (json.has("services")) {
                try {
                    when (val element = json.get("services")) {
                        is JsonPrimitive -> try {
                            element.asString
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                            null
                        }
                        is JsonObject, is JsonArray -> element as String
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }
            // Tokens for which Service.from gives null are dropped, so unknown names shorten the
            // list instead of failing the parse.
            val services = servicesValue?.split(",")?.mapNotNull {
                Service.from(it)
            }
            // An empty services list still passes, since only null is rejected here.
            return if (sessionKey != null && services != null) {
                SessionKeyInfo(sessionKey, services)
            } else {
                null
            }
        }
    }
}
