// Stand-in for the chat SDK's plain-SQLite channel table (com.sendbird.android.internal.channel; the SDK is
// served by no registry). PlainDB opens it only while the local cache is on, which this app keeps off.
// Rows hold the channel's serialized JSON beside the columns the cache sorts and finds them by.
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.db.BaseChannelDao

internal class BaseChannelDaoImpl(private val writer: SQLiteDatabase, private val reader: SQLiteDatabase) : BaseChannelDao {
    private val table = "sendbird_channel_table"

    private fun values(channel: BaseChannel) = ContentValues().apply {
        channel.eitherGroupOrFeed { toContentValues(this@apply) }
        put("channel_url", channel.url)
        put("channel_type", channel.channelType.value)
        put("serialized_data", channel.serialize())
    }

    override fun clear() {
        writer.delete(table, null, null)
    }

    override fun update(channel: BaseChannel): Long =
        if (channel is OpenChannel) 0L else writer.update(table, values(channel), "channel_url = ?", arrayOf(channel.url)).toLong()

    override fun upsert(channel: BaseChannel): Long =
        if (channel is OpenChannel) 0L else writer.insertWithOnConflict(table, null, values(channel), SQLiteDatabase.CONFLICT_REPLACE)

    override fun fetchAll(): List<BaseChannel> =
        reader.query(table, arrayOf("serialized_data"), null, null, null, null, null).use { c ->
            generateSequence { if (c.moveToNext()) BaseChannel.buildFromSerializedData(c.getBlob(0)) ?: Unit else null }
                .filterIsInstance<BaseChannel>().toList()
        }

    override fun get(channelUrl: String): BaseChannel? =
        reader.query(table, arrayOf("serialized_data"), "channel_url = ?", arrayOf(channelUrl), null, null, null).use { c ->
            if (c.moveToFirst()) BaseChannel.buildFromSerializedData(c.getBlob(0)) else null
        }

    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        if (channels.isEmpty()) return false
        writer.beginTransaction()
        try {
            channels.forEach { upsert(it) }
            writer.setTransactionSuccessful()
        } finally {
            writer.endTransaction()
        }
        return true
    }

    override fun delete(channelUrl: String): Int = writer.delete(table, "channel_url = ?", arrayOf(channelUrl))

    override fun deleteAll(channelUrls: List<String>): Int = channelUrls.sumOf { delete(it) }

    override fun count(): Int = reader.query(table, arrayOf("channel_url"), null, null, null, null, null).use { it.count }
}
