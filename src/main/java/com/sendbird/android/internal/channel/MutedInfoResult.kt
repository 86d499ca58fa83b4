/*
 * Builds a snapshot of mute state from a JSON object, reading each field through a private typed
 * lookup on JsonObject. The lookup picks a Gson conversion from the reified requested type, so
 * each property declaration states its own type and default in one line. Missing, JSON-null or
 * unconvertible values come back as null, which the properties replace with false or -1L.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger

internal class MutedInfoResult(obj: JsonObject) {
    val isMuted = obj.getAsOrNull<Boolean>("is_muted") ?: false
    val description = obj.getAsOrNull<String>("description")
    /**
     * -1L stands for an absent or unreadable time; for example "start_at": "abc" makes asLong
     * throw, the lookup returns null and startAt becomes -1L.
     */
    val startAt = obj.getAsOrNull<Long>("start_at") ?: -1L
    val endAt = obj.getAsOrNull<Long>("end_at") ?: -1L
    val remainingDuration = obj.getAsOrNull<Long>("remaining_duration") ?: -1L

    override fun toString(): String {
        return "MutedInfoResult(isMuted=$isMuted, description=$description, startAt=$startAt, endAt=$endAt, remainingDuration=$remainingDuration)"
    }
}

/**
 * Reads [key] as [T], logging and returning null when it is missing, JSON null or can't be converted.
 */
private inline fun <reified T> JsonObject.getAsOrNull(key: String): T? {
    if (!has(key)) return null
    return try {
        when (get(key)) {
            is JsonPrimitive -> {
                val value = get(key)
                try {
                    // Reified T lets the requested class be compared at run time; a type not in
                    // this list yields null with no log.
                    when (T::class) {
                        Byte::class -> value.asByte as T
                        Short::class -> value.asShort as T
                        Int::class -> value.asInt as T
                        Long::class -> value.asLong as T
                        Float::class -> value.asFloat as T
                        Double::class -> value.asDouble as T
                        BigDecimal::class -> value.asBigDecimal as T
                        BigInteger::class -> value.asBigInteger as T
                        Char::class -> value.asCharacter as T
                        String::class -> value.asString as T
                        Boolean::class -> value.asBoolean as T
                        JsonObject::class -> value.asJsonObject as T
                        JsonPrimitive::class -> value.asJsonPrimitive as T
                        JsonArray::class -> value.asJsonArray as T
                        JsonNull::class -> value.asJsonNull as T
                        JsonElement::class -> value as T
                        else -> null
                    }
                } catch (e: Exception) {
                    if (value !is JsonNull) {
                        Logger.dev("Json parse expected : " + T::class.java.simpleName + ", actual: " + value)
                    }
                    null
                }
            }
            is JsonObject -> get(key) as T
            is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}
