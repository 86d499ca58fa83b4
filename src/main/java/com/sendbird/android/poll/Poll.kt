/*
 * Holds a poll attached to a message and keeps it current from server JSON and live events. A poll
 * is built from a JSON payload, from serialized bytes through the companion serializer, or by
 * copy. Vote and update events must carry this poll's id. Update events are also rejected when
 * local timestamps are newer, and accepted payloads are merged field by field by applyJson. toJson
 * writes the same keys applyJson reads, so serialize and buildFromSerializedData round-trip
 * through them, and the private JSON helpers at the end turn missing or mistyped values into null
 * so partial payloads leave fields unchanged.
 */
package com.sendbird.android.poll

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sendbird.android.SendbirdChat
import com.sendbird.android.handler.PollHandler
import com.sendbird.android.internal.ByteSerializer
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.params.PollCreateParams
import com.sendbird.android.params.PollRetrievalParams
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Only id and messageId are fixed; every other argument just seeds a mutable property below, and
 * status has no default, so each construction path must supply it.
 */
public class Poll internal constructor(
    private val context: SendbirdContext,

    public val id: Long,

    public val messageId: Long,

    title: String = "",

    data: PollData? = null,

    voterCount: Long = 0,

    options: List<PollOption> = emptyList(),

    createdBy: String? = null,

    allowUserSuggestion: Boolean = false,

    allowMultipleVotes: Boolean = false,

    createdAt: Long = 0L,

    updatedAt: Long = 0L,

    closeAt: Long = 0L,

    status: PollStatus,

    votedPollOptionIds: List<Long> = emptyList(),

) {
    /**
     * Each property below can be read publicly but is assigned only inside the module, by
     * applyJson and the event methods after construction.
     */
    public var title: String = title
        internal set

    public var data: PollData? = data
        internal set

    public var voterCount: Long = voterCount
        internal set

    public var options: List<PollOption> = options
        internal set

    public var createdBy: String? = createdBy
        internal set

    public var allowUserSuggestion: Boolean = allowUserSuggestion
        internal set

    public var allowMultipleVotes: Boolean = allowMultipleVotes
        internal set

    public var createdAt: Long = createdAt
        internal set

    public var updatedAt: Long = updatedAt
        internal set

    public var closeAt: Long = closeAt
        internal set

    public var status: PollStatus = status
        internal set

    public var votedPollOptionIds: List<Long> = votedPollOptionIds
        internal set

    /**
     * Returns false and changes nothing when the event targets another poll. Otherwise each option
     * applies the event itself first, then the event's raw JSON is merged over the poll, so keys
     * present in the payload overwrite local values while absent keys keep them.
     */
    public fun applyPollVoteEvent(event: PollVoteEvent): Boolean {
        if (this.id != event.pollId) {
            Logger.w("current poll id is $id but tried to apply VOTE with poll id ${event.pollId}")
            return false
        }

        options.forEach { it.applyPollVoteEvent(event) }

        applyJson(event.rawJson)
        return true
    }

    /**
     * Returns the serialized data of this object.
     *
     * @return The serialized data.
     * @see [Poll.buildFromSerializedData]
     */
    public fun serialize(): ByteArray {
        // Goes through the companion serializer, whose toJson delegates to this poll's toJson.
        return serializer.serialize(this)
    }

    /**
     * id, message_id and status are read without fallback, so a payload missing any of them throws
     * here; the other fields start at their defaults and are then filled by applyJson, which reads
     * status again.
     */
    @Suppress("DEPRECATION")
    internal constructor(
        context: SendbirdContext,
        json: JsonObject,
    ) : this(
        context = context,
        id = json["id"].asLong,
        messageId = json["message_id"].asLong,
        status = PollStatus.from(json["status"].asString),
    ) {
        applyJson(json)
    }

    // Copies keep the context of this poll.
    internal fun copy(
        id: Long = this.id,
        messageId: Long = this.messageId,
        title: String = this.title,
        data: PollData? = this.data,
        voterCount: Long = this.voterCount,
        options: List<PollOption> = this.options,
        createdBy: String? = this.createdBy,
        allowUserSuggestion: Boolean = this.allowUserSuggestion,
        allowMultipleVotes: Boolean = this.allowMultipleVotes,
        createdAt: Long = this.createdAt,
        updatedAt: Long = this.updatedAt,
        closeAt: Long = this.closeAt,
        status: PollStatus = this.status,
        votedPollOptionIds: List<Long> = this.votedPollOptionIds,
    ): Poll {
        // The options and voted id lists are passed as the same list references, not rebuilt.
        return Poll(
            context,
            id,
            messageId,
            title,
            data,
            voterCount,
            options,
            createdBy,
            allowUserSuggestion,
            allowMultipleVotes,
            createdAt,
            updatedAt,
            closeAt,
            status,
            votedPollOptionIds,
        )
    }

    /**
     * Equality looks only at id and messageId, so two snapshots of one poll with different titles,
     * votes or status compare equal; the exact class check keeps subclasses out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Poll::class.java != other?.javaClass) return false

        other as Poll

        if (id != other.id) return false
        if (messageId != other.messageId) return false

        return true
    }

    /**
     * Uses the same two fields as equals; for example id 1 and messageId 2 give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    /**
     * A null data or createdBy is stored as JSON null, which applyJson later skips, so after a
     * round trip such fields keep their defaults.
     */
    internal fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("id", id)
        json.addProperty("message_id", messageId)
        json.addProperty("title", title)
        json.add("data", data?.toJson())
        json.addProperty("voter_count", voterCount)
        val optionsArray = JsonArray()
        options.forEach { optionsArray.add(it.toJson()) }
        json.add("options", optionsArray)
        json.addProperty("created_by", createdBy)
        json.addProperty("allow_user_suggestion", allowUserSuggestion)
        json.addProperty("allow_multiple_votes", allowMultipleVotes)
        json.addProperty("created_at", createdAt)
        json.addProperty("updated_at", updatedAt)
        json.addProperty("close_at", closeAt)
        json.addProperty("status", status.value)
        val votedOptionIdsArray = JsonArray()
        votedPollOptionIds.forEach { votedOptionIdsArray.add(it) }
        json.add("voted_option_ids", votedOptionIdsArray)

        return json
    }

    override fun toString(): String {
        return "Poll(id=$id, messageId=$messageId, title='$title', data=$data, voterCount=$voterCount, " +
            "options=$options, createdBy=$createdBy, allowUserSuggestion=$allowUserSuggestion, " +
            "allowMultipleVotes=$allowMultipleVotes, createdAt=$createdAt, updatedAt=$updatedAt, " +
            "closeAt=$closeAt, status=$status, votedPollOptionIds=$votedPollOptionIds)"
    }

    /**
     * Reports whether local state is strictly newer than the incoming payload, taking the latest
     * of each side's poll and option timestamps. Example: local updatedAt 100 with an option at
     * 120 gives 120; incoming 110 with options up to 115 gives 115; 120 > 115, so the event is
     * stale. Equal times return false and the event still applies; a side with no options counts
     * them as -1.
     */
    private fun isNewerThan(updatedAt: Long, options: List<PollOption>): Boolean {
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
        if (id != event.pollId) {
            Logger.w("current poll id is $id but tried to apply PEDI with poll id ${event.pollId}")
            return false
        }

        val json = event.rawJson

        // A missing updated_at becomes -1, leaving the incoming options' times to decide
        // freshness.
        val updatedAt = json?.getOrNull<Long>("updated_at") ?: -1L
        // Options are parsed here only for the freshness check; applyJson parses them again when
        // the event is accepted.
        val options = json.getOrNull<JsonArray>("options")
            ?.filter { it.isJsonObject }
            ?.mapNotNull { PollOption.newInstance(context, it.asJsonObject) }
        if (isNewerThan(updatedAt, options ?: emptyList())) {
            Logger.i("current poll's updated at(${this.updatedAt}) is bigger than event's updated at(${event.rawJson}).")
            return false
        }

        applyJson(json)

        // After the merge, voted ids that no longer match any current option are dropped: voted
        // [1, 2] with options 1 and 3 leaves [1].
        val optionsSet = this.options.map { it.id }.toSet()
        val votedSet = votedPollOptionIds.toSet()
        votedPollOptionIds = votedSet.intersect(optionsSet).toList()

        return true
    }

    /**
     * Overwrites only fields whose key is present and readable as the expected type; missing, null
     * or mistyped values leave the field as it was. Options and voted ids are replaced as whole
     * lists, not merged, and non-object option entries are skipped.
     */
    private fun applyJson(json: JsonObject) {
        json.getTypeOrNull<String>("title")?.let { title = it }

        // If PollData.create yields null, the previous data is kept.
        json.getTypeOrNull<JsonElement>("data")?.let { PollData.create(it) }?.let { data = it }

        json.getTypeOrNull<Long>("voter_count")?.let { voterCount = it }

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

        // A null result from PollStatus.from keeps the current status.
        json.getTypeOrNull<String>("status")?.let { PollStatus.from(it) }?.let { status = it }

        // Entries not readable as Long are dropped instead of failing the whole list.
        json.getTypeOrNull<JsonArray>("voted_option_ids")?.let { array ->
            votedPollOptionIds = array.mapNotNull { it.asTypeOrNull<Long>() }
        }
    }

    public companion object {
        const val POLL_DEFAULT_ID = -1L
        const val POLL_DEFAULT_TS = -1L

        /**
         * Deserialized polls take their context from the global SendbirdChat main instance, not
         * from a caller.
         */
        internal val serializer = object : ByteSerializer<Poll>() {
            override fun fromJson(jsonObject: JsonObject): Poll {
                return newInstance(SendbirdChat.sendbirdChatMain(false).context, jsonObject)
            }

            override fun toJson(instance: Poll): JsonObject {
                return instance.toJson()
            }
        }

        /**
         * Builds a [Poll] from its JSON payload.
         */
        internal fun newInstance(context: SendbirdContext, json: JsonObject): Poll = Poll(context, json)

        /**
         * Builds a [Poll] from the serialized data.
         *
         * @see [Poll.serialize]
         */
        @JvmStatic
        public fun buildFromSerializedData(data: ByteArray?): Poll? {
            // Falls back to a second attempt with the flag off when the default attempt yields nothing.
            return serializer.deserialize(data) ?: serializer.deserialize(data, false)
        }

        /**
         * Hands the manager a copy of params so later changes by the caller don't reach the
         * request; the poll or error goes to handler through runOnThreadOption.
         */
        @JvmStatic
        public fun create(params: PollCreateParams, handler: PollHandler) {
            SendbirdChat.sendbirdChatMain.pollManager.createPoll(params.copy()) { poll, e ->
                runOnThreadOption(handler) { it.onResult(poll, e) }
            }
        }

        @JvmStatic
        public fun get(params: PollRetrievalParams, handler: PollHandler) {
            // Same pattern as create: a copy of the params, with the outcome forwarded to handler.
            SendbirdChat.sendbirdChatMain.pollManager.getPoll(params.copy()) { poll, e ->
                runOnThreadOption(handler) { it.onResult(poll, e) }
            }
        }
    }
}


/**
 * Converts this element to [T]; logs and returns null when the element can't be read as [T].
 */
private inline fun <reified T : Any> JsonElement.asTypeOrNull(): T? = try {
    // Picks the Gson accessor matching T; unlisted types give null. Gson's numeric accessors also
    // parse strings, so the primitive "12" read as Long yields 12, while "abc" throws and lands in
    // the catch.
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
    // A JSON null is an expected absence, so only other failures are logged.
    if (this !is JsonNull) {
        Logger.dev("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
    }
    null
}

/**
 * Reads [key] as [T]; returns null when the key is missing or its value can't be used as [T].
 */
private inline fun <reified T : Any> JsonObject.getTypeOrNull(key: String): T? {
    // A missing key returns null before any conversion is tried.
    if (!has(key)) return null
    return try {
        // Primitives go through asTypeOrNull; objects and arrays are cast straight to T, so a
        // mismatch such as an array read as Long throws and is caught below; a JSON null matches
        // no branch and gives null.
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

/**
 * Reads [key] as [T]; returns null when the key is missing, the value can't be converted,
 * or reading fails.
 */
private inline fun <reified T> JsonObject.getOrNull(key: String): T? {
    // Follows the same rules as getTypeOrNull with the primitive conversion written inline: the
    // inner catch handles failed conversions, the outer one failed casts of objects and arrays.
    if (!has(key)) return null
    return try {
        val element = this[key]
        when (element) {
            is JsonPrimitive -> {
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
