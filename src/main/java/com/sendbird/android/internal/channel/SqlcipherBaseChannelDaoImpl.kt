/*
 * Persists channels in an SQLCipher table keyed by channel_url, storing each channel as a
 * serialized blob plus its type. Writes build rows with toContentValues and hand them to the
 * inherited update and upsert helpers. Reads query the table and rebuild channels with
 * cursorToEntity, which also restores a stored synced message range. Open channels are skipped on
 * write and return 0. deleteAll and upsertAll wrap per-item calls in one writer transaction, and
 * fetchAll reads inside a reader transaction.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import kotlin.jvm.internal.Ref
import net.zetetic.database.sqlcipher.SQLiteDatabase

internal class SqlcipherBaseChannelDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : SqlcipherContentProvider<BaseChannel>(writer, reader),
    BaseChannelDao {
    override val tableName: String = "sendbird_channel_table"

    override fun clear() {
        delete("sendbird_channel_table", null, null)
    }

    /**
     * Counts by querying every row of the table and reading the cursor's row count; a null cursor
     * yields 0.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::count()")
        query(
            "sendbird_channel_table",
            null,
            null,
            null,
            null,
            null
        )?.use {
            return it.count
        }

        return 0
    }

    override fun delete(channelUrl: String): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")
        return delete(
            tableName = "sendbird_channel_table",
            selection = "channel_url = ?",
            selectionArgs = arrayOf(channelUrl)
        )
    }

    @Suppress("LoopWithTooManyJumpStatements")
    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")
        // An empty list returns 0 without opening a transaction.
        if (channelUrls.isEmpty()) return 0

        // IntRef gives the transaction lambda a mutable counter. The result is the sum of rows
        // removed by each per-URL delete: three URLs with one stored row each give 3, and URLs not
        // in the table add 0.
        val count = Ref.IntRef()
        return writer.cipherTransaction {
            for (channelUrl in channelUrls) {
                count.element += delete(channelUrl)
            }
            return@cipherTransaction count.element
        }
    }

    override fun fetchAll(): List<BaseChannel> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::fetchAll()")
        val list = mutableListOf<BaseChannel>()
        // A null or empty cursor gives an empty list. Rows that cursorToEntity can't rebuild are
        // skipped, so the list can be shorter than the row count.
        return reader.cipherTransaction {
            val cursor = query(
                "sendbird_channel_table",
                DbSet.CHANNEL_COLUMNS_SERIALIZE, null, null, null
            )
            if (cursor == null || cursor.count == 0) {
                cursor?.close()
                return@cipherTransaction emptyList<BaseChannel>()
            }

            cursor.use {
                // A fresh cursor sits before the first row, so it is moved onto the first row
                // before the loop reads it.
                if (!it.isAfterLast) it.moveToFirst()
                while (!it.isAfterLast) {
                    cursorToEntity(it)?.let { channel ->
                        list.add(channel)
                    }
                    it.moveToNext()
                }
            }
            return@cipherTransaction list
        }
    }

    override fun get(channelUrl: String): BaseChannel? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::get(), channelUrl=$channelUrl")
        val cursor = query(
            "sendbird_channel_table", DbSet.CHANNEL_COLUMNS_SERIALIZE,
            "channel_url = ?", arrayOf(channelUrl), null
        )
        cursor?.use {
            // No matching row, or a null cursor, gives null; otherwise only the first matching row
            // is rebuilt.
            if (it.moveToFirst().not()) return null
            return cursorToEntity(it)
        }
        return null
    }

    override fun update(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::update() ${channel.url}")
        // Open channels are never written; 0 is returned and the table is untouched.
        if (channel is OpenChannel) {
            return 0L
        }
        // The row is selected by channel_url, and the helper's Int result is widened to Long.
        return super.update(
            "sendbird_channel_table", toContentValues(channel),
            "channel_url = ?", arrayOf(channel.url)
        ).toLong()
    }

    override fun upsert(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsert() ${channel.url}")
        if (channel is OpenChannel) {
            return 0L
        }
        return super.upsert(
            "sendbird_channel_table", toContentValues(channel)
        )
    }

    // TODO: Is it necessary?
    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        // An empty collection returns false. Otherwise true is returned once the loop ends,
        // whatever each upsert returned, and any open channels in it are skipped by upsert.
        if (channels.isEmpty()) return false
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherBaseChannelDaoImpl::upsertAll(). channels: ${channels.size}"
        )

        return writer.cipherTransaction {
            // TODO: Change it to batch upsert
            channels.toList().forEach { r -> upsert(r) }
            return@cipherTransaction true
        }
    }

    override fun cursorToEntity(cursor: Cursor): BaseChannel? {
        // Column lookups throw if a column is missing, so the query's projection must include
        // serialized_data and the synced_range columns.
        val serializedData =
            cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))

        when (BaseChannel::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                // A blob that can't be rebuilt gives null, which fetchAll skips and get returns as
                // is.
                val channel = BaseChannel.buildFromSerializedData(serializedData) ?: return null
                val start =
                    cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                // An oldest value above 0 marks a stored synced range; with 0 the channel comes
                // back without one. For example, oldest 1000, latest 5000 and prev_done 1 apply
                // the range 1000 to 5000 with hasPrevious true.
                if (start > 0) {
                    val end = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                    val hasPrevious = (
                        cursor.getInt(
                            cursor.getColumnIndexOrThrow("synced_range_prev_done")
                        ) == 1
                        )
                    channel.eitherGroupOrFeed { groupChannel ->
                        groupChannel.applySyncedRange(
                            start = start,
                            end = end,
                            hasPrevious = hasPrevious
                        )
                    }
                }
                return channel
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                return BaseMessage.buildFromSerializedData(serializedData) as? BaseChannel
            }
            else -> return null
        }
    }

    override fun toContentValues(content: BaseChannel): ContentValues {
        val contentValues = ContentValues()
        when (BaseChannel::class) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                // channel_url is put only inside eitherGroupOrFeed, while the blob and channel
                // type are written for any channel passed in.
                content.eitherGroupOrFeed { groupChannel ->
                    contentValues.put("channel_url", groupChannel.url)
                }
                contentValues.put("serialized_data", content.serialize())
                contentValues.put("channel_type", content.channelType.value)
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                val message = content as BaseMessage
                contentValues.put("channel_url", message.channelUrl)
                contentValues.put("channel_type", message.channelType.value)
                contentValues.put("message_id", message.messageId)
                contentValues.put("request_id", message.requestId)
                contentValues.put("created_at", message.createdAt)
                contentValues.put("updated_at", message.updatedAt)
                contentValues.put("sending_status", message.sendingStatus.value)
                contentValues.put("custom_type", message.customType)
                contentValues.put("sender_user_id", message.sender?.userId ?: "")
                contentValues.put(
                    "message_type",
                    when (message) {
                        is UserMessage -> MessageTypeFilter.USER.value
                        is FileMessage -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    }
                )
                contentValues.put("parent_message_id", message.parentMessageId)
                contentValues.put("is_reply_to_channel", message.isReplyToChannel)

                if (message is UserMessage) {
                    contentValues.put("poll_id", message.poll?.id ?: 0L)
                } else {
                    contentValues.put("poll_id", 0)
                }

                contentValues.put("serialized_data", message.serialize())
                contentValues.put("auto_resend_registered", message.isAutoResendRegistered)
            }
        }

        return contentValues
    }
}
