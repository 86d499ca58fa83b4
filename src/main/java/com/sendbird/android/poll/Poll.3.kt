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

@Suppress("FunctionName", "MemberVisibilityCanBePrivate", "unused")
class Poll {

    /**
     * Kept to build PollOption instances when an update event is applied.
     */
    private val context: SendbirdContext

    val id: Long

    val messageId: Long

    var title: String

    var data: PollData?

    var voterCount: Long

    var options: List<PollOption>

    var createdBy: String?

    var allowUserSuggestion: Boolean

    /**
     * Whether or not the poll allows multiple votes.
     */
    var allowMultipleVotes: Boolean

    /** Timestamp when the poll is created. */
    var createdAt: Long

    /** Timestamp when the poll is updated. */
    var updatedAt: Long

    var closeAt: Long

    var status: PollStatus

    var votedPollOptionIds: List<Long>

    /**
     * True when this instance's newest timestamp (poll or any option) is strictly later than the
     * incoming one, so an event with an equal timestamp is still applied. A missing value counts
     * as -1.
     */
    private fun isNewerThan(updatedAt: Long, options: List<PollOption>): Boolean {
        // Options carry their own updatedAt, so a vote on one option can be newer than the poll
        // itself; both are considered.
        val clientUpdatedAt = maxOf(this.updatedAt, this.options.maxByOrNull { it.updatedAt }?.updatedAt ?: -1L)
        val optionsUpdatedAt = options.maxByOrNull { it.updatedAt }?.updatedAt
        val serverUpdatedAt = maxOf(updatedAt, optionsUpdatedAt ?: -1L)
        return clientUpdatedAt > serverUpdatedAt
    }

    /**
     * Apply a new [PollUpdateEvent] on this instance.
     *
     * Return true if successfully applied, or false otherwise.
     */
    fun applyPollUpdateEvent(event: PollUpdateEvent): Boolean {
        // An event for another poll is rejected before any field is touched.
        if (id != event.pollId) {
            Logger.w("current poll id is $id but tried to apply PEDI with poll id ${event.pollId}")
            return false
        }

        val json = event.rawJson

        // A missing or unreadable updated_at becomes -1, which loses to any local timestamp of 0
        // or more.
        val updatedAt = json?.getOrNull<Long>("updated_at") ?: -1L
        val options = json.getOrNull<JsonArray>("options")
            ?.filter { it.isJsonObject }
            ?.mapNotNull { PollOption.newInstance(context, it.asJsonObject) }
        // Stale events are dropped so an older payload never overwrites fresher local state.
        // Example: local max 200, event updated_at 150 with options at most 180 gives 200 > 180,
        // so the event is rejected.
        if (isNewerThan(updatedAt, options ?: emptyList())) {
            Logger.i("current poll's updated at(${this.updatedAt}) is bigger than event's updated at(${event.rawJson}).")
            return false
        }

        applyJson(json)

        // After applying, voted ids that no longer match any current option are dropped. Example:
        // voted {1, 2} with options {2, 3} leaves [2].
        val optionsSet = this.options.map { it.id }.toSet()
        val votedSet = votedPollOptionIds.toSet()
        votedPollOptionIds = votedSet.intersect(optionsSet).toList()

        return true
    }

    /**
     * Compares every public field; context is left out, so polls from different contexts with the
     * same data are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Poll

        if (id != other.id) return false
        if (messageId != other.messageId) return false
        if (title != other.title) return false
        if (data != other.data) return false
        if (voterCount != other.voterCount) return false
        if (options != other.options) return false
        if (createdBy != other.createdBy) return false
        if (allowUserSuggestion != other.allowUserSuggestion) return false
        if (allowMultipleVotes != other.allowMultipleVotes) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (closeAt != other.closeAt) return false
        if (status != other.status) return false
        if (votedPollOptionIds != other.votedPollOptionIds) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal polls hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + voterCount.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + allowUserSuggestion.hashCode()
        result = 31 * result + allowMultipleVotes.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + closeAt.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + votedPollOptionIds.hashCode()
        return result
    }

    constructor(
        context: SendbirdContext,
        id: Long,
        messageId: Long,
        title: String,
        data: PollData?,
        voterCount: Long,
        options: List<PollOption>,
        createdBy: String?,
        allowUserSuggestion: Boolean,
        allowMultipleVotes: Boolean,
        createdAt: Long,
        updatedAt: Long,
        closeAt: Long,
        status: PollStatus,
        votedPollOptionIds: List<Long>,
    ) {
        this.context = context
        this.id = id
        this.messageId = messageId
        this.title = title
        this.data = data
        this.voterCount = voterCount
        this.options = options
        this.createdBy = createdBy
        this.allowUserSuggestion = allowUserSuggestion
        this.allowMultipleVotes = allowMultipleVotes
        this.createdAt = createdAt
        this.updatedAt = updatedAt
        this.closeAt = closeAt
        this.status = status
        this.votedPollOptionIds = votedPollOptionIds
    }

}

/**
 * Reads [key] as [T]; returns null when the key is missing, the value can't be converted,
 * or reading fails.
 */
private inline fun <reified T> JsonObject.getOrNull(key: String): T? {
    // A missing key is null rather than an error.
    if (!has(key)) return null
    return try {
        val element = this[key]
        when (element) {
            is JsonPrimitive -> {
                // JsonArray and JsonObject are only reached through this primitive branch, so
                // asking for a container type here throws and falls into the catch below.
                val value: JsonElement = this[key]
                try {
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
                    // A conversion failure is logged only for non-null values; reading a JSON null
                    // as a typed value quietly yields null.
                    if (value !is JsonNull) {
                        Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $value")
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
