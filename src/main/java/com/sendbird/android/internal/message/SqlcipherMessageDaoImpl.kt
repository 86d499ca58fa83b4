/*
 * Stores chat messages in one encrypted SQLCipher table, keyed by channel URL, message id and
 * request id. Each BaseMessage is written as filter columns plus a serialized blob, and is rebuilt
 * from that blob when read. Writes go through the writer database inside cipherTransaction blocks,
 * while list queries built with SQLiteQueryBuilder run on the reader. upsert is the central write:
 * it drops any unsent local copy with the same request id, inserts or falls back to a
 * timestamp-guarded update, then refreshes stored replies. Poll updates, pending-message cleanup
 * and batch writes all read a message, change it and pass it back through upsert.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent
import kotlin.jvm.internal.Ref
import android.database.sqlite.SQLiteConstraintException
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder

/**
 * Message DAO over the table named by tableName; writer and reader are handed to
 * SqlcipherContentProvider, whose query, insert, update and delete helpers the methods below use.
 */
internal class SqlcipherMessageDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) :
    SqlcipherContentProvider<BaseMessage>(writer, reader), MessageDao {

    override val tableName: String
        get() = "sendbird_message_table"

    /**
     * Finds one message by channel and server message id. Returns null when the query yields no
     * cursor or no row.
     */
    override fun get(channelUrl: String, messageId: Long): BaseMessage? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getMessage()")
        val cursor = query(
            "sendbird_message_table",
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            "channel_url = ? AND message_id = ?",
            arrayOf(channelUrl, messageId.toString()), null
        ) ?: return null
        return cursor.use {
            // A fresh cursor reports isAfterLast only when it has no rows, so this check is the
            // empty-result case.
            if (it.isAfterLast) {
                return@use null
            }
            // The cursor starts before the first row, so it must be moved onto the row before it
            // is decoded.
            it.moveToFirst()
            return@use cursorToEntity(it)
        }
    }

    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count()")
        // Selects every row of the table and returns the cursor's row count, or 0 when no cursor
        // comes back.
        val cursor = query("sendbird_message_table", null, null, null, null, null)
        return cursor?.use { it.count } ?: 0
    }

    /**
     * Counts a channel's rows; a null sendingStatus counts every status, otherwise only rows whose
     * sending_status equals its value.
     */
    override fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus"
        )

        val selection: String?
        val selectionArgs: Array<String>?
        if (sendingStatus == null) {
            selection = "channel_url = ?"
            selectionArgs = arrayOf(channelUrl)
        } else {
            selection = "channel_url = ? AND sending_status = ?"
            selectionArgs = arrayOf(channelUrl, sendingStatus.value)
        }

        val cursor = query("sendbird_message_table", null, selection, selectionArgs, null, null) ?: return 0
        return cursor.use {
            it.count.also { count ->
                Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count(). count: $count")
            }
        }
    }


    /**
     * Counts stored messages that fall inside the channel's synced chunk. Both ends are inclusive:
     * with oldestTs 1000 and latestTs 2000, rows created at 1000 through 2000 are counted. A
     * channel with no chunk yields 0.
     */
    override fun getCountInChunk(channel: BaseChannel): Int {
        val chunk: MessageChunk? = channel.eitherGroupOrFeed { messageChunk }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(${channel.url}). chunk=$chunk")
        if (chunk == null) {
            return 0
        }
        val cursor = query(
            "sendbird_message_table",
            null,
            "channel_url = ? AND created_at >= ? AND created_at <= ?",
            arrayOf(channel.url, chunk.oldestTs.toString(), chunk.latestTs.toString()),
            null,
            null
        ) ?: return 0
        return cursor.use {
            it.count.also { count ->
                Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(). count: $count")
            }
        }
    }

    /**
     * Writes one message and returns either the new row id from the insert or the number of rows
     * the fallback update changed.
     */
    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]"
        )

        val values = toContentValues(message)
        val result: Long = writer.cipherTransaction {
            // Removes an unsent copy with the same request id first, so a pending or failed row
            // does not stay beside the row being written for that message.
            deleteLocalMessage(channelUrl, message)

            val result = try {
                // insertOrThrow raises on a constraint clash, which routes an already stored
                // message to the guarded update instead of a second row.
                insertOrThrow("sendbird_message_table", values)
            } catch (ignored: SQLiteConstraintException) {
                update(channelUrl, message)
            }
            // Only -1 skips the reply refresh; an update that changed 0 rows still passes this
            // check.
            if (result != -1L) {
                // This code is to update the parentMessage info on childMessages in a local cache
                if (message.hasChildMessages()) {
                    updateParentMessageInChildMessages(message.channelUrl, message)
                }
            }

            return@cipherTransaction result
        }
        return result
    }

    /**
     * Returns false for an empty list without opening a transaction; otherwise upserts each
     * message in order inside one cipherTransaction block and returns true.
     */
    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) {
            return false
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsertAll() count: ${messages.size}")
        return writer.cipherTransaction {
            messages.forEach {
                upsert(channelUrl, it)
            }
            return@cipherTransaction true
        }
    }

    /**
     * For each poll, loads the UserMessage it belongs to and writes it back only when applyPoll
     * reports a change. Missing messages and other message types are skipped.
     */
    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) {
        writer.cipherTransaction {
            polls.forEach { poll ->
                val message = get(channelUrl, poll.messageId)
                if (message is UserMessage && message.applyPoll(poll)) {
                    upsert(channelUrl, message)
                }
            }
        }
    }

    /**
     * Applies a poll update event to the stored UserMessage's poll and re-saves it. Returns early
     * if the message is absent or is not a UserMessage.
     */
    override fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
        writer.cipherTransaction {
            val userMessage = get(channelUrl, pollUpdateEvent.messageId) as? UserMessage ?: return@cipherTransaction
            userMessage.poll?.applyPollUpdateEvent(pollUpdateEvent)
            upsert(channelUrl, userMessage)
        }
    }

    /**
     * Same read–apply–upsert flow as the update-event method, for a vote event.
     */
    override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) {
        writer.cipherTransaction {
            val userMessage = get(channelUrl, pollVoteEvent.messageId) as? UserMessage ?: return@cipherTransaction
            userMessage.poll?.applyPollVoteEvent(pollVoteEvent)
            upsert(channelUrl, userMessage)
        }
    }

    /**
     * Overwrites a stored message only when the stored updated_at is not newer than the incoming
     * one. For example, a stored 200 against an incoming 150 changes 0 rows, while an incoming 200
     * or later replaces the row.
     */
    override fun update(channelUrl: String, message: BaseMessage): Long {
        return super.update(
            "sendbird_message_table",
            toContentValues(message),
            "channel_url = ? AND updated_at <= ? AND message_id = ?",
            arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString())
        ).toLong()
    }

    /**
     * Base query for successful messages of one channel, narrowed by the list params' filters.
     */
    private fun createQueryBuilderForSucceeded(channel: BaseChannel, params: MessageListParams): SQLiteQueryBuilder {
        return applyTo(params, createQueryBuilder(channel.url, SendingStatus.SUCCEEDED))
    }

    /**
     * Starts a WHERE clause on sending status, quoted through appendWhereEscapeString. A null
     * channelUrl leaves out the channel term, so the query spans every channel.
     */
    private fun createQueryBuilder(channelUrl: String?, sendingStatus: SendingStatus): SQLiteQueryBuilder {
        val qb = SQLiteQueryBuilder()
        qb.tables = "sendbird_message_table"
        qb.appendWhere("sending_status = ")
        qb.appendWhereEscapeString(sendingStatus.value)
        if (channelUrl != null) {
            qb.appendWhere(" AND ")
            qb.appendWhere("channel_url = ")
            qb.appendWhereEscapeString(channelUrl)
        }
        return qb
    }

    /**
     * Appends the params' filters to the builder with AND. Callers rely on the builder already
     * holding a WHERE term, since every clause here begins with " AND ".
     */
    private fun applyTo(
        params: MessageListParams,
        queryBuilder: SQLiteQueryBuilder
    ): SQLiteQueryBuilder {
        // MessageTypeFilter.ALL adds no type clause; any other filter matches the message_type
        // value written by toContentValues.
        if (params.messageTypeFilter != MessageTypeFilter.ALL) {
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("message_type = ")
            queryBuilder.appendWhereEscapeString(params.messageTypeFilter.value)
        }

        val senderUserIds = params.senderUserIds
        // A non-null sender list restricts rows to those senders; null means any sender.
        if (senderUserIds != null) {
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN ${toQueryString(senderUserIds)}")
        }

        // An empty custom type set, or one holding "*", means no custom type filter.
        params.refinedCustomTypes.takeIf { it.isNotEmpty() && !it.contains("*") }?.let {
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("custom_type IS NOT NULL AND custom_type IN ${toQueryString(it.toList())}")
        }

        when (params.replyType) {
            // NONE keeps only top-level messages, meaning rows whose parent_message_id is 0 or
            // below.
            ReplyType.NONE -> {
                queryBuilder.appendWhere(" AND ")
                queryBuilder.appendWhere("parent_message_id <= 0")
            }

            // Keeps top-level messages plus replies flagged as also shown in the channel. The
            // parentheses keep the OR from escaping the preceding AND terms.
            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                queryBuilder.appendWhere(" AND ")
                queryBuilder.appendWhere("(")
                queryBuilder.appendWhere("parent_message_id <= 0")
                queryBuilder.appendWhere(" OR ")
                queryBuilder.appendWhere("is_reply_to_channel = 1")
                queryBuilder.appendWhere(")")
            }

            else -> {}
        }
        return queryBuilder
    }

    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadPendingMessages in channel: ${channel.url}")
        // A limit of -1 makes loadMessages apply no row limit, so every pending row of the channel
        // is returned, oldest first.
        return loadMessages(createQueryBuilder(channel.url, SendingStatus.PENDING), "created_at ASC", -1)
    }

    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllPendingMessages")
        return loadMessages(createQueryBuilder(null, SendingStatus.PENDING), "created_at ASC", -1)
    }

    override fun loadAllFailedMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllFailedMessages")
        return loadMessages(createQueryBuilder(null, SendingStatus.FAILED), "created_at ASC", -1)
    }

    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadFailedMessages for channel: ${channel.url}")
        return loadMessages(createQueryBuilder(channel.url, SendingStatus.FAILED), "created_at ASC", -1)
    }

    /**
     * Deletes the channel's messages created at or before ts, whatever their status, and returns
     * the deleted row count.
     */
    override fun deleteAllBefore(channelUrl: String, ts: Long): Int {
        Logger.devt(PredefinedTag.DB, "deleteAllBefore in channel: $channelUrl, ts: $ts")
        val affectedRows =
            delete("sendbird_message_table", "channel_url = ? AND created_at <= ?", arrayOf(channelUrl, ts.toString()))
        Logger.devt(PredefinedTag.DB, "deleteAllBefore(). affectedRows: $affectedRows")
        return affectedRows
    }

    /**
     * Deletes by server message id one id at a time in a single cipherTransaction block and
     * returns the summed row count. An empty list returns 0 without touching the database.
     */
    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}"
        )
        if (messageIds.isEmpty()) {
            return 0
        }

        val array: Array<String> = arrayOf(channelUrl)
        // IntRef is a mutable box the lambda can add to; it carries the running total out of the
        // loop.
        val totalDeleted = Ref.IntRef()
        return writer.cipherTransaction {
            messageIds.forEach {
                val affectedRows = super.delete(
                    "sendbird_message_table",
                    "channel_url = ? AND message_id = ?",
                    array + it.toString()
                )
                Logger.devt(PredefinedTag.DB, "deleteAllByIds(). [$it] affectedRows : $affectedRows")
                totalDeleted.element += affectedRows
            }

            return@cipherTransaction totalDeleted.element
        }
    }

    /**
     * Returns one Boolean per input message, in input order, telling whether an unsent local row
     * was removed.
     */
    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteLocalMessages()"
        )
        return writer.cipherTransaction {
            messages.map {
                deleteLocalMessage(channelUrl, it)
            }
        }
    }

    /**
     * Matches on request id, so only local copies are hit, and never rows already marked
     * SUCCEEDED. True means at least one row went.
     */
    internal fun deleteLocalMessage(channelUrl: String, message: BaseMessage): Boolean {
        return delete(
            "sendbird_message_table",
            "channel_url = ? AND request_id = ? AND NOT sending_status = ?",
            arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value)
        ) >= 1
    }

    /**
     * Turns pending messages that can no longer be auto-resent into FAILED rows, then returns the
     * pending messages that remain.
     */
    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger.devt(
            PredefinedTag.DB,
            "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled"
        )
        return writer.cipherTransaction {
            val pendingMessages = loadAllPendingMessages()
            // Despite its name this is a cutoff: messages created before now minus
            // TIME_TO_KEEP_AUTO_RESEND count as too old to resend.
            val currentTs = System.currentTimeMillis() - TIME_TO_KEEP_AUTO_RESEND
            pendingMessages.forEach { message ->
                if (!message.isAutoResendRegistered) {
                    // The clone is written back through upsert; deleteLocalMessage inside upsert
                    // removes the pending row with the same request id before the FAILED copy goes
                    // in.
                    BaseMessage.clone(message)?.let {
                        it.sendingStatus = SendingStatus.FAILED
                        // error code for a pending message not registered for auto-resend
                        it._errorCode = 800180
                        upsert(message.channelUrl, it)
                    }
                } else if (!autoResendEnabled || message.createdAt < currentTs) {
                    BaseMessage.clone(message)?.let {
                        it.sendingStatus = SendingStatus.FAILED
                        it.isAutoResendRegistered = false
                        upsert(message.channelUrl, it)
                    }
                }
            }

            // Reloaded after the rewrites so the result holds only messages still PENDING.
            loadAllPendingMessages()
        }
    }

    /**
     * Pending messages across all channels that are flagged for auto-resend, oldest first, with no
     * limit.
     */
    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAutoResendRegisteredMessages")
        val qb = createQueryBuilder(null, SendingStatus.PENDING)
        qb.appendWhere(" AND ")
        qb.appendWhere("auto_resend_registered = 1")
        return loadMessages(qb, "created_at ASC", -1)
    }

    /**
     * Rewrites every stored reply of parentMessage so its copy of the parent matches the parent
     * just saved. Each reply goes through the same updated_at guard as update.
     */
    private fun updateParentMessageInChildMessages(channelUrl: String, parentMessage: BaseMessage) {
        Logger.devt(
            PredefinedTag.DB,
            "updateParentMessageInChildMessage, channelUrl: $channelUrl, parent messageId: ${parentMessage.message}"
        )

        val cursor = query(
            "sendbird_message_table",
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            "channel_url = ? AND parent_message_id = ?",
            arrayOf(channelUrl, parentMessage.messageId.toString()),
            null
        )

        cursor?.use {
            // Moves a non-empty cursor onto its first row; an empty cursor stays after-last and
            // the loop is skipped.
            if (!it.isAfterLast) it.moveToFirst()
            while (!it.isAfterLast) {
                val childMessage = cursorToEntity(it)
                if (childMessage != null) {
                    childMessage.applyParentMessage(parentMessage)
                    update(channelUrl, childMessage)
                }

                it.moveToNext()
            }
        }
    }

    /**
     * Builds the row for a message. The when compares BaseMessage::class, which matches the second
     * branch below.
     */
    override fun toContentValues(content: BaseMessage): ContentValues = with(content) {
        ContentValues().apply {
            when (BaseMessage::class) {
                GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                    val channel = this@with as BaseChannel
                    channel.eitherGroupOrFeed { toContentValues(this@apply) }
                    put("serialized_data", channel.serialize())
                    put("channel_type", channel.channelType.value)
                }

                UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                    put("channel_url", this@with.channelUrl)
                    put("channel_type", this@with.channelType.value)
                    put("message_id", this@with.messageId)
                    put("request_id", this@with.requestId)
                    put("created_at", this@with.createdAt)
                    put("updated_at", this@with.updatedAt)
                    put("sending_status", this@with.sendingStatus.value)
                    put("custom_type", this@with.customType)
                    // A message without a sender stores an empty string, not NULL, in
                    // sender_user_id.
                    put("sender_user_id", this@with.sender?.userId ?: "")

                    // These are the same values applyTo compares against when a type filter is
                    // set. Subclasses not listed store an empty type and therefore match only the
                    // ALL filter.
                    val messageType = when (this@with) {
                        is UserMessage -> MessageTypeFilter.USER.value
                        is FileMessage -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    }
                    put("message_type", messageType)

                    put("parent_message_id", this@with.parentMessageId)
                    put("is_reply_to_channel", this@with.isReplyToChannel)
                    if (this@with is UserMessage) {
                        // Messages without a poll, and every non-user message, store 0 as poll_id.
                        put("poll_id", this@with.poll?.id ?: 0L)
                    } else {
                        put("poll_id", 0)
                    }

                    put("serialized_data", this@with.serialize())
                    put("auto_resend_registered", this@with.isAutoResendRegistered)
                }
            }
        }
    }

    /**
     * Rebuilds an entity from the serialized_data blob, looked up by column name so column order
     * does not matter. getColumnIndexOrThrow throws if the projection lacks that column.
     */
    override fun cursorToEntity(cursor: Cursor): BaseMessage? {
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        return when (BaseMessage::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                BaseChannel.buildFromSerializedData(serializedData)?.apply {
                    val oldestTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    if (oldestTs > 0) {
                        val latestTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                        val messagesDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1

                        eitherGroupOrFeed {
                            messageChunk?.oldestTs = oldestTs
                            messageChunk?.latestTs = latestTs
                            messageChunk?.prevSynced = messagesDone
                            messageOffsetTimestamp = oldestTs
                            latestMessageTimestamp = latestTs
                        }
                    }
                } as? BaseMessage
            }

            // The branch taken for BaseMessage::class. The result is null when the blob cannot be
            // decoded into a message.
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                BaseMessage.buildFromSerializedData(serializedData) as? BaseMessage
            }

            else -> null
        }
    }

    /**
     * Runs the builder on the reader with the full serialized column set. A negative limit passes
     * null, meaning no limit. Rows that fail to decode are dropped, not returned as nulls.
     */
    private fun loadMessages(qb: SQLiteQueryBuilder, order: String, limit: Int): List<BaseMessage> {
        Logger.devt(
            PredefinedTag.DB,
            "loadMessage(), query builder: $qb, order: $order, limit: $limit"
        )
        val results = mutableListOf<BaseMessage>()
        val cursor = qb.query(
            reader, DbSet.MESSAGE_COLUMNS_SERIALIZE, null,
            null, null, null, order,
            if (limit >= 0) limit.toString() else null
        )
        cursor?.use {
            if (!it.isAfterLast) it.moveToFirst()
            while (!it.isAfterLast) {
                val message = cursorToEntity(it)
                if (message != null) {
                    results.add(message)
                }

                it.moveToNext()
            }
        }
        Logger.devt(PredefinedTag.DB, "++ total fetched message size=${results.size}")
        return results
    }

    /**
     * Returns successful messages around ts, in ascending created_at order unless params.reverse
     * is set. Example: ts 100 with previous and next sizes of 2 returns 80, 90, 100, 110, 120.
     */
    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::loadMessages(), ts=$ts, channel: ${channel.url}, params: $params"
        )
        val mergedMessages = mutableListOf<BaseMessage>()
        // The next page takes the first nextResultSize rows strictly after ts, oldest first.
        if (params.nextResultSize > 0) {
            // Fetch messages after ts
            val qb = createQueryBuilderForSucceeded(channel, params)
            qb.appendWhere(" AND ")
            qb.appendWhere("created_at > $ts")
            val messages = loadMessages(qb, "created_at ASC", params.nextResultSize)
            Logger.devt(
                PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages()." +
                        " nextResultSize: ${params.nextResultSize}, listSize: ${messages.size}"
            )
            mergedMessages.addAll(messages)
        }

        // && binds tighter than ||, so rows exactly at ts are included when both directions are
        // requested or when inclusive is set. This query has no limit, so every row at ts is
        // returned.
        if (params.previousResultSize > 0 && params.nextResultSize > 0 || params.inclusive) {
            val qb = createQueryBuilderForSucceeded(channel, params)
            qb.appendWhere(" AND ")
            qb.appendWhere("created_at = $ts")
            val messages = loadMessages(qb, "created_at ASC", -1)
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). equals listSize: ${messages.size}")
            // Rows at ts go in front of the later rows.
            mergedMessages.addAll(0, messages)
        }

        if (params.previousResultSize > 0) {
            // Fetch messages before ts
            val qb = createQueryBuilderForSucceeded(channel, params)
            qb.appendWhere(" AND ")
            qb.appendWhere("created_at < $ts")
            // A positive messageOffsetTimestamp also excludes rows at or before that offset from
            // the earlier page.
            val offsetRet = channel.eitherGroupOrFeed { messageOffsetTimestamp } ?: 0L
            if (offsetRet > 0) {
                qb.appendWhere(" AND ")
                qb.appendWhere("created_at > $offsetRet")
            }

            // DESC with a limit picks the rows closest to ts; reversing puts them back in
            // ascending order before they are prepended.
            val messages = loadMessages(qb, "created_at DESC", params.previousResultSize).reversed()
            Logger.devt(
                PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages()." +
                        " prevResultSize: ${params.previousResultSize}, listSize: ${messages.size}"
            )
            mergedMessages.addAll(0, messages)
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). total size: ${mergedMessages.size}")
        // reverse flips the whole merged list, giving newest first.
        return if (params.reverse) mergedMessages.reversed() else mergedMessages
    }

    /**
     * Deletes each given message that is FAILED in memory and in the table, in one
     * cipherTransaction block. Returns the request ids of those actually removed.
     */
    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> {
        Logger.devt(
            PredefinedTag.DB,
            "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}"
        )
        return writer.cipherTransaction {
            messages.mapNotNull {
                if (deleteFailedMessage(channel, it)) {
                    it
                } else {
                    null
                }
            }.map {
                it.requestId
            }
        }
    }

    /**
     * True when at least one FAILED row of the channel was deleted.
     */
    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteAllFailedMessages in channel: ${channel.url}")
        val affectedRows = delete(
            "sendbird_message_table",
            "channel_url = ? AND sending_status = ?",
            arrayOf(channel.url, SendingStatus.FAILED.value)
        )
        return affectedRows >= 1
    }

    /**
     * Skips the query when the in-memory status is not FAILED. Matches by request id, since failed
     * messages are keyed locally that way.
     */
    internal fun deleteFailedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.devt(
            PredefinedTag.DB,
            "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.messageId}, requestId: ${message.requestId}"
        )
        if (message.sendingStatus != SendingStatus.FAILED) {
            return false
        }

        val affectedRows = delete(
            "sendbird_message_table",
            "channel_url = ? AND request_id = ? AND sending_status = ?",
            arrayOf(channel.url, message.requestId, SendingStatus.FAILED.value)
        )
        return affectedRows >= 1
    }

    /**
     * Runs the per-channel delete for each URL in one cipherTransaction block. Returns the total
     * rows deleted and the total serialized bytes counted.
     */
    override fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$sendingStatus"
        )

        val totalDeleted = Ref.IntRef()
        val totalSize = Ref.LongRef()

        return writer.cipherTransaction {
            channelUrls.forEach {
                val ret = deleteAll(it, sendingStatus)
                totalDeleted.element += ret.first
                totalSize.element += ret.second
            }
            Pair(totalDeleted.element, totalSize.element)
        }
    }

    /**
     * Returns the deleted row count and the summed byte length of the deleted rows'
     * serialized_data. Bytes are measured only when sendingStatus is given; with null the count
     * stays 0 and every row of the channel is deleted.
     */
    private fun deleteAll(channelUrl: String, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $sendingStatus"
        )
        var count = 0L
        val selection: String?
        val selectionArgs: Array<String>?
        if (sendingStatus != null) {
            selection = "channel_url = ? AND sending_status = ?"
            selectionArgs = arrayOf(channelUrl, sendingStatus.value)
            val qb = createQueryBuilder(channelUrl, sendingStatus)
            // Reads the matching rows before the delete runs, so their blob sizes can still be
            // added up.
            val cursor = qb.query(
                reader, DbSet.MESSAGE_COLUMNS_SERIALIZE, null,
                null, null, null, null
            )

            cursor?.use {
                if (!it.isAfterLast) it.moveToFirst()
                while (!it.isAfterLast) {
                    val serializedData = it.getBlob(it.getColumnIndexOrThrow("serialized_data"))
                    count += serializedData.size

                    it.moveToNext()
                }
            }
        } else {
            selection = "channel_url = ?"
            selectionArgs = arrayOf(channelUrl)
        }

        val affectedRows = delete(
            "sendbird_message_table",
            selection,
            selectionArgs
        )
        return Pair(affectedRows, count)
    }

    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::clear()")
        // A null where clause deletes every row in the table.
        delete("sendbird_message_table", null, null)
    }

    override fun vacuum() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::vacuum()")
        // VACUUM rebuilds the database file to return space freed by deletes. SQLite refuses to
        // run it inside an open transaction.
        writer.execSQL("VACUUM")
    }
}
