package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.db.insert.MultiEntityInsertAdapter
import app.task2.DispatchCallable
import io.ixteto.core.data.entity.ChannelTimeStampEntity

/**
 * DAO of channel_timestamp: the last read time of each chat channel. Reads and inserts run
 * through DispatchCallable (kinds 6 and 5).
 */
class ChannelTimeStampDao(@JvmField val database: RoomDatabase) {
    @JvmField val insertionAdapter = MultiEntityInsertAdapter(this, database, 0)

    /** 0 when the channel has no stored time. */
    suspend fun getTimeStamp(channelUrl: String): Long {
        val query = RoomSQLiteQuery.acquire("SELECT time_stamp FROM channel_timestamp WHERE channel_url = ?", 1)
        query.bindString(1, channelUrl)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), DispatchCallable(6, this, query)) as Long
    }

    suspend fun saveTimeStamp(entity: ChannelTimeStampEntity) {
        CoroutinesRoom.execute(database, true, DispatchCallable(5, this, entity))
    }
}
