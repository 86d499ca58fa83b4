// Stand-in for the chat SDK's plain-SQLite message table (com.sendbird.android.internal.message; the SDK is
// served by no registry). PlainDB opens it only while the local cache is on, which this app keeps off. Rows
// hold the message's serialized JSON beside the columns it is found by; values go in as bound arguments.
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent

internal class MessageDaoImpl(private val writer: SQLiteDatabase, private val reader: SQLiteDatabase) : MessageDao {
    private val table = "sendbird_message_table"

    private fun <T> inTransaction(block: () -> T): T {
        writer.beginTransaction()
        try {
            return block().also { writer.setTransactionSuccessful() }
        } finally {
            writer.endTransaction()
        }
    }

    private fun values(message: BaseMessage) = ContentValues().apply {
        put("channel_url", message.channelUrl)
        put("channel_type", message.channelType.value)
        put("message_id", message.messageId)
        put("request_id", message.requestId)
        put("created_at", message.createdAt)
        put("updated_at", message.updatedAt)
        put("sending_status", message.sendingStatus.value)
        put("custom_type", message.customType)
        put("sender_user_id", message.sender?.userId ?: "")
        put("message_type", when (message) { is UserMessage -> "MESG"; is FileMessage -> "FILE"; else -> "ADMM" })
        put("parent_message_id", message.parentMessageId)
        put("is_reply_to_channel", message.isReplyToChannel)
        put("poll_id", (message as? UserMessage)?.poll?.id ?: 0L)
        put("serialized_data", message.serialize())
        put("auto_resend_registered", message.isAutoResendRegistered)
    }

    private fun load(selection: String?, args: Array<String>?, order: String = "created_at ASC", limit: Int = -1): List<BaseMessage> =
        reader.query(table, arrayOf("serialized_data"), selection, args, null, null, order, if (limit >= 0) limit.toString() else null).use { c ->
            val out = mutableListOf<BaseMessage>()
            while (c.moveToNext()) BaseMessage.buildFromSerializedData(c.getBlob(0))?.let(out::add)
            out
        }

    private fun countOf(selection: String?, args: Array<String>?): Int =
        reader.query(table, arrayOf("message_id"), selection, args, null, null, null).use { it.count }

    override fun clear() {
        writer.delete(table, null, null)
    }

    override fun get(channelUrl: String, messageId: Long): BaseMessage? =
        load("channel_url = ? AND message_id = ?", arrayOf(channelUrl, messageId.toString())).firstOrNull()

    override fun count(): Int = countOf(null, null)

    override fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int =
        if (sendingStatus == null) countOf("channel_url = ?", arrayOf(channelUrl))
        else countOf("channel_url = ? AND sending_status = ?", arrayOf(channelUrl, sendingStatus.value))

    override fun getCountInChunk(channel: BaseChannel): Int {
        val chunk = channel.eitherGroupOrFeed { messageChunk } ?: return 0
        return countOf("channel_url = ? AND created_at >= ? AND created_at <= ?", arrayOf(channel.url, chunk.oldestTs.toString(), chunk.latestTs.toString()))
    }

    /** Replaces the local copy with the same request id, then inserts or updates the row. */
    override fun upsert(channelUrl: String, message: BaseMessage): Long = inTransaction {
        writer.delete(table, "channel_url = ? AND request_id = ? AND NOT sending_status = ?", arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value))
        writer.insertWithOnConflict(table, null, values(message), SQLiteDatabase.CONFLICT_REPLACE)
    }

    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false
        inTransaction { messages.forEach { upsert(channelUrl, it) } }
        return true
    }

    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) = inTransaction {
        polls.forEach { poll -> (get(channelUrl, poll.messageId) as? UserMessage)?.takeIf { it.applyPoll(poll) }?.let { upsert(channelUrl, it) } }
    }

    override fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
        val message = get(channelUrl, pollUpdateEvent.messageId) as? UserMessage ?: return
        message.poll?.applyPollUpdateEvent(pollUpdateEvent)
        upsert(channelUrl, message)
    }

    override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        val message = get(channelUrl, pollVoteEvent.messageId) as? UserMessage ?: return
        message.poll?.applyPollVoteEvent(pollVoteEvent)
        upsert(channelUrl, message)
    }

    override fun update(channelUrl: String, message: BaseMessage): Long = writer.update(
        table, values(message), "channel_url = ? AND updated_at <= ? AND message_id = ?",
        arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString())
    ).toLong()

    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> =
        load("channel_url = ? AND sending_status = ?", arrayOf(channel.url, SendingStatus.PENDING.value))

    override fun loadAllPendingMessages(): List<BaseMessage> = load("sending_status = ?", arrayOf(SendingStatus.PENDING.value))

    override fun loadAllFailedMessages(): List<BaseMessage> = load("sending_status = ?", arrayOf(SendingStatus.FAILED.value))

    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> =
        load("channel_url = ? AND sending_status = ?", arrayOf(channel.url, SendingStatus.FAILED.value))

    override fun deleteAllBefore(channelUrl: String, ts: Long): Int =
        writer.delete(table, "channel_url = ? AND created_at <= ?", arrayOf(channelUrl, ts.toString()))

    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int = inTransaction {
        messageIds.sumOf { writer.delete(table, "channel_url = ? AND message_id = ?", arrayOf(channelUrl, it.toString())) }
    }

    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> = inTransaction {
        messages.map {
            writer.delete(table, "channel_url = ? AND request_id = ? AND NOT sending_status = ?", arrayOf(channelUrl, it.requestId, SendingStatus.SUCCEEDED.value)) >= 1
        }
    }

    /** Pending messages that can't be resent any more become failed; the others are returned. */
    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> = inTransaction {
        val cutoff = System.currentTimeMillis() - TIME_TO_KEEP_AUTO_RESEND
        loadAllPendingMessages().filter { message ->
            val keep = message.isAutoResendRegistered && autoResendEnabled && message.createdAt >= cutoff
            if (!keep) BaseMessage.clone(message)?.let {
                it.sendingStatus = SendingStatus.FAILED
                it._errorCode = if (message.isAutoResendRegistered) 800200 else 800180
                upsert(message.channelUrl, it)
            }
            keep
        }
    }

    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> =
        load("sending_status = ? AND auto_resend_registered = 1", arrayOf(SendingStatus.PENDING.value))

    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        val offset = channel.eitherGroupOrFeed { messageOffsetTimestamp } ?: 0L
        val sent = load("channel_url = ? AND sending_status = ? AND created_at > ?", arrayOf(channel.url, SendingStatus.SUCCEEDED.value, offset.toString()))
            .filter { params.belongsTo(it) }
        val before = sent.filter { it.createdAt < ts }.takeLast(params.previousResultSize.coerceAtLeast(0))
        val at = if (params.inclusive || params.previousResultSize > 0 && params.nextResultSize > 0) sent.filter { it.createdAt == ts } else emptyList()
        val after = sent.filter { it.createdAt > ts }.take(params.nextResultSize.coerceAtLeast(0))
        val merged = before + at + after
        return if (params.reverse) merged.reversed() else merged
    }

    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> = inTransaction {
        messages.filter {
            it.sendingStatus == SendingStatus.FAILED &&
                writer.delete(table, "channel_url = ? AND request_id = ? AND sending_status = ?", arrayOf(channel.url, it.requestId, SendingStatus.FAILED.value)) >= 1
        }.map { it.requestId }
    }

    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean =
        writer.delete(table, "channel_url = ? AND sending_status = ?", arrayOf(channel.url, SendingStatus.FAILED.value)) >= 1

    /** Deletes the rows of the channels, of one status if given; returns the rows and the bytes removed. */
    override fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> = inTransaction {
        var rows = 0
        var bytes = 0L
        channelUrls.forEach { url ->
            val (selection, args) = if (sendingStatus == null) "channel_url = ?" to arrayOf(url)
            else "channel_url = ? AND sending_status = ?" to arrayOf(url, sendingStatus.value)
            reader.query(table, arrayOf("serialized_data"), selection, args, null, null, null).use { c ->
                while (c.moveToNext()) bytes += c.getBlob(0).size
            }
            rows += writer.delete(table, selection, args)
        }
        Pair(rows, bytes)
    }

    override fun vacuum() = writer.execSQL("VACUUM")
}
