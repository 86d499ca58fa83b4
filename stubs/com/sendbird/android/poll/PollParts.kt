// Stand-in for the chat SDK's poll parts (com.sendbird.android.poll; the SDK is served by no registry): a
// poll's options, status, data and the vote and update events, read from JSON.
package com.sendbird.android.poll

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.asJsonObjectOrNull
import com.sendbird.android.internal.utils.getJsonArrayOrNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull

enum class PollStatus(val value: String) {
    OPEN("open"), CLOSED("closed"), REMOVED("removed");

    companion object {
        fun from(value: String?): PollStatus = values().firstOrNull { it.value.equals(value, true) } ?: OPEN
    }
}

class PollData internal constructor(val text: String) {
    internal fun toJson(): JsonObject = JsonObject().apply { addProperty("text", text) }

    override fun equals(other: Any?): Boolean = other is PollData && other.text == text
    override fun hashCode(): Int = text.hashCode()

    internal companion object {
        fun create(element: JsonElement): PollData? = element.asJsonObjectOrNull()?.let { PollData(it.getStringOrNull("text") ?: "") }
    }
}

class PollOption private constructor(private val context: SendbirdContext, json: JsonObject) {
    val id: Long = json.getLongOrNull("id") ?: 0L
    val pollId: Long = json.getLongOrNull("poll_id") ?: 0L
    var text: String = json.getStringOrNull("text") ?: ""
        private set
    var voteCount: Long = json.getLongOrNull("vote_count") ?: 0L
        private set
    var createdBy: String? = json.getStringOrNull("created_by")
        private set
    var updatedAt: Long = json.getLongOrNull("updated_at") ?: 0L
        private set

    /** Takes this option's new vote count from [event], if the event is newer. */
    internal fun applyPollVoteEvent(event: PollVoteEvent): Boolean {
        if (event.pollId != pollId || event.updatedAt < updatedAt) return false
        val updated = event.rawJson.getJsonArrayOrNull("updated_vote_counts")
            ?.mapNotNull { it.asJsonObjectOrNull() }
            ?.firstOrNull { it.getLongOrNull("option_id") == id } ?: return false
        voteCount = updated.getLongOrNull("vote_count") ?: voteCount
        updatedAt = event.updatedAt
        return true
    }

    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("id", id)
        addProperty("poll_id", pollId)
        addProperty("text", text)
        addProperty("vote_count", voteCount)
        addProperty("created_by", createdBy)
        addProperty("updated_at", updatedAt)
    }

    override fun equals(other: Any?): Boolean = other is PollOption && other.id == id && other.pollId == pollId
    override fun hashCode(): Int = 31 * id.hashCode() + pollId.hashCode()

    internal companion object {
        fun newInstance(context: SendbirdContext, json: JsonObject): PollOption? =
            if (json.getLongOrNull("id") == null) null else PollOption(context, json)
    }
}

class PollVoteEvent internal constructor(val rawJson: JsonObject) {
    val pollId: Long = rawJson.getLongOrNull("poll_id") ?: 0L
    val messageId: Long = rawJson.getLongOrNull("message_id") ?: 0L
    val updatedAt: Long = rawJson.getLongOrNull("ts") ?: 0L
}

class PollUpdateEvent internal constructor(val rawJson: JsonObject) {
    val pollId: Long = rawJson.getLongOrNull("id") ?: 0L
    val messageId: Long = rawJson.getLongOrNull("message_id") ?: 0L
}
