package com.sendbird.android.poll

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.ByteSerializer
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.shadow.com.google.gson.JsonObject

class Poll internal constructor(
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
    companion object {
        /**
         * -1 marks an id or timestamp that has not been set.
         */
        const val POLL_DEFAULT_ID = -1L
        const val POLL_DEFAULT_TS = -1L

        internal val serializer = object : ByteSerializer<Poll>() {
            override fun fromJson(jsonObject: JsonObject): Poll {
                // A deserialized poll is bound to the context of the current SendbirdChat main
                // instance, not to whatever context the serialized poll had.
                return newInstance(SendbirdChat.sendbirdChatMain(false).context, jsonObject)
            }

            override fun toJson(instance: Poll): JsonObject {
                // Round-tripping works only while newInstance reads back every field that toJson
                // writes.
                return instance.toJson()
            }
        }
    }

    private val context = context

    val id = id
    val messageId = messageId
    /**
     * Setters are private, so only code inside Poll can change these fields. The id and messageId
     * are val and never change after construction.
     */
    var title = title
        private set
    var data = data
        private set
    var voterCount = voterCount
        private set
    var options = options
        private set
    var createdBy = createdBy
        private set
    var allowUserSuggestion = allowUserSuggestion
        private set
    var allowMultipleVotes = allowMultipleVotes
        private set
    var createdAt = createdAt
        private set
    var updatedAt = updatedAt
        private set
    var closeAt = closeAt
        private set
    var status = status
        private set
    var votedPollOptionIds = votedPollOptionIds
        private set

}
