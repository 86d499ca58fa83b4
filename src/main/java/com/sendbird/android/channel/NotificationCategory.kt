package com.sendbird.android.channel

import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Defines a filter preset that categorizes notifications.
 */
class NotificationCategory(obj: JsonObject) {
    /**
     * The unique identifier of this category.
     */
    val id: Long = obj.getOrNull<Long>(ID) ?: 0L

    /**
     * The display name of this category.
     */
    val name: String

    /**
     * Whether this category is the default one.
     */
    val isDefault: Boolean

    /**
     * Returns `"*"` for the default category, or [id] otherwise.
     */
    val customType: String by lazy { if (isDefault) "*" else "$id" }

    init {
        // A missing or unreadable name becomes an empty string and a missing flag becomes false,
        // so construction never fails on partial JSON.
        name = obj.getOrNull<String>(NAME) ?: ""
        isDefault = obj.getOrNull<Boolean>(IS_DEFAULT) ?: false
    }

    /**
     * This function creates a JsonObject instance based on the current state.
     *
     * @return The JsonObject instance.
     */
    internal fun toJson(): JsonObject {
        // Writes the same three keys the constructor reads, so parsing this output rebuilds an
        // equal category.
        return JsonObject().apply {
            addProperty(ID, id)
            addProperty(NAME, name)
            addProperty(IS_DEFAULT, isDefault)
        }
    }

    /**
     * Returns a string representation of this object.
     *
     * @return A string representation of this object.
     */
    override fun toString(): String =
        "NotificationFilter(id='$id', name='$name', isDefault=$isDefault, customType=$customType)"

    private companion object {
        const val ID = "id"
        const val NAME = "name"
        const val IS_DEFAULT = "is_default"
    }
}

/**
 * Reads [key] from this object as [T], or returns null when it is absent or can't be read as [T].
 */
private inline fun <reified T : Any> JsonObject.getOrNull(key: String): T? {
    if (!has(key)) return null
    return try {
        // JsonNull falls to the else branch and yields null, so an explicit null in the payload
        // behaves like a missing key.
        when (this[key]) {
            is JsonPrimitive -> {
                val element = this[key]
                try {
                    // Dispatch is on the requested type, not the JSON value, so a string "12" read
                    // as Long converts to 12, while "abc" throws and yields null.
                    when (T::class) {
                        Byte::class -> element.asByte as T
                        Short::class -> element.asShort as T
                        Int::class -> element.asInt as T
                        Long::class -> element.asLong as T
                        Float::class -> element.asFloat as T
                        Double::class -> element.asDouble as T
                        BigDecimal::class -> element.asBigDecimal as T
                        BigInteger::class -> element.asBigInteger as T
                        Char::class -> element.asCharacter as T
                        String::class -> element.asString as T
                        Boolean::class -> element.asBoolean as T
                        JsonObject::class -> element.asJsonObject as T
                        JsonPrimitive::class -> element.asJsonPrimitive as T
                        JsonArray::class -> element.asJsonArray as T
                        JsonNull::class -> element.asJsonNull as T
                        JsonElement::class -> element as T
                        else -> null
                    }
                } catch (e: Exception) {
                    // A JsonNull lands here because this branch only runs for primitives; the
                    // check keeps that case quiet and logs only real type mismatches.
                    if (element !is JsonNull) {
                        Logger.dev("Json parse expected : " + T::class.java.simpleName + ", actual: " + element)
                    }
                    null
                }
            }
            is JsonObject -> this[key] as T
            is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}
