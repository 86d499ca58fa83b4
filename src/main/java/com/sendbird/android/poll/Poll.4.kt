package com.sendbird.android.poll

import com.sendbird.android.SendbirdChat
import com.sendbird.android.handler.PollHandler
import com.sendbird.android.internal.ByteSerializer
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.params.PollCreateParams
import com.sendbird.android.params.PollRetrievalParams
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject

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

    public fun applyPollVoteEvent(event: PollVoteEvent): Boolean {
        // An event for another poll is rejected and leaves this poll unchanged. The false result
        // tells the caller nothing was applied.
        if (this.id != event.pollId) {
            Logger.w("current poll id is $id but tried to apply VOTE with poll id ${event.pollId}")
            return false
        }

        // Options update their own vote state before the poll fields are overwritten, so each
        // option sees the event first. Every option gets the event, including ones the vote did
        // not touch.
        options.forEach { it.applyPollVoteEvent(event) }

        // The raw event JSON is applied to the poll itself, so poll-level fields such as voter
        // count and voted option ids come from the event payload.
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
        return serializer.serialize(this)
    }

    /**
     * Deprecation warnings are suppressed for calls inside this constructor.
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
        // The primary constructor only sets id, messageId and status; every other field keeps its
        // default until applyJson fills it.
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
        // The new poll shares the list instances for options and votedPollOptionIds with this one
        // unless new lists are passed in.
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
     * Equality and hashing use only id and messageId, so two snapshots of the same poll with
     * different titles, votes or status compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Poll::class.java != other?.javaClass) return false

        other as Poll

        if (id != other.id) return false
        if (messageId != other.messageId) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier combination of the same two fields that equals compares.
        var result = id.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    /**
     * Keys here must match what applyJson reads, or a serialize then deserialize round trip loses
     * fields. A null data adds a JSON null under "data".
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
        // An empty votedPollOptionIds list still writes an empty "voted_option_ids" array rather
        // than omitting the key.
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

    public companion object {
        private val serializer: ByteSerializer<Poll> = object : ByteSerializer<Poll>() {
            override fun toJsonObject(instance: Poll): JsonObject {
                return instance.toJson()
            }

            override fun fromJsonObject(jsonObject: JsonObject): Poll {
                // Deserialized polls are bound to the current global context, not to the one the
                // poll was serialized with.
                return Poll(SendbirdChat.sendbirdChatMain.context, jsonObject)
            }
        }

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

        @JvmStatic
        public fun create(params: PollCreateParams, handler: PollHandler) {
            // The params are copied before being handed on, so changes the caller makes to its
            // params object afterwards do not affect the request.
            SendbirdChat.sendbirdChatMain.pollManager.createPoll(params.copy()) { poll, e ->
                runOnThreadOption(handler) { it.onResult(poll, e) }
            }
        }

        @JvmStatic
        public fun get(params: PollRetrievalParams, handler: PollHandler) {
            // As with create, a copy of the params is passed and the handler is invoked through
            // runOnThreadOption.
            SendbirdChat.sendbirdChatMain.pollManager.getPoll(params.copy()) { poll, e ->
                runOnThreadOption(handler) { it.onResult(poll, e) }
            }
        }
    }
}
