package com.sendbird.android.poll

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger

public class Poll(
    internal val context: SendbirdContext,
) {
    public var title: String = ""
        internal set

    public var options: List<PollOption> = mutableListOf()
        internal set

    public var voterCount: Long = 0L
        internal set

    public var createdBy: String? = null
        internal set

    public var allowUserSuggestion: Boolean = false
        internal set

    public var allowMultipleVotes: Boolean = false
        internal set

    public var status: PollStatus = PollStatus.OPEN
        internal set

    public var createdAt: Long = 0L
        internal set

    /**
     * Long.MAX_VALUE means no close time until the payload supplies close_at.
     */
    public var closeAt: Long = Long.MAX_VALUE
        internal set

    public var updatedAt: Long = 0L
        internal set

    public var data: PollData? = null
        internal set

    internal var votedPollOptionIds: List<Long> = mutableListOf()
        internal set

    /**
     * Only keys present with a usable value overwrite a field, so a partial payload keeps earlier
     * values, and an explicit JSON null leaves the field unchanged.
     */
    private fun applyJson(json: JsonObject) {
        json.getTypeOrNull<String>("title")?.let { title = it }

        // If PollData.create returns null, the previous data is kept.
        json.getTypeOrNull<JsonElement>("data")?.let { PollData.create(it) }?.let { data = it }

        json.getTypeOrNull<Long>("voter_count")?.let { voterCount = it }

        // Non-object entries are dropped, as are entries PollOption.newInstance rejects, so
        // options may be shorter than the array.
        json.getTypeOrNull<JsonArray>("options")?.let { array ->
            options = array.filter { it.isJsonObject }
                .mapNotNull { PollOption.newInstance(context, it.asJsonObject) }
        }

        json.getTypeOrNull<String>("created_by")?.let { createdBy = it }

        json.getTypeOrNull<Boolean>("allow_user_suggestion")?.let { allowUserSuggestion = it }

        json.getTypeOrNull<Boolean>("allow_multiple_votes")?.let { allowMultipleVotes = it }

        json.getTypeOrNull<Long>("created_at")?.let { createdAt = it }

        json.getTypeOrNull<Long>("updated_at")?.let { updatedAt = it }

        json.getTypeOrNull<Long>("close_at")?.let { closeAt = it }

        // An unrecognized status string leaves the current status in place.
        json.getTypeOrNull<String>("status")?.let { PollStatus.from(it) }?.let { status = it }

        json.getTypeOrNull<JsonArray>("voted_option_ids")?.let { array ->
            votedPollOptionIds = array.mapNotNull { it.asTypeOrNull<Long>() }
        }
    }
}

/**
 * Converts this element to [T]; logs and returns null when the element can't be read as [T].
 */
private inline fun <reified T : Any> JsonElement.asTypeOrNull(): T? = try {
    // Types not listed fall through to null without logging.
    when (T::class) {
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
        JsonElement::class -> this as T
        else -> null
    }
} catch (e: Exception) {
    // JSON nulls are expected for optional fields, so only other mismatches are logged.
    if (this !is JsonNull) {
        Logger.dev("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
    }
    null
}

/**
 * Reads [key] as [T]; returns null when the key is missing or its value can't be used as [T].
 */
private inline fun <reified T : Any> JsonObject.getTypeOrNull(key: String): T? {
    if (!has(key)) return null
    return try {
        // A JsonNull value reaches else and yields null; object and array values are cast to the
        // reified T, so a type mismatch throws and is caught below.
        when (get(key)) {
            is JsonPrimitive -> get(key).asTypeOrNull<T>()
            is JsonObject -> get(key) as T
            is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}
