/*
 * Reads, writes and deletes one profile's view time of one feed, keyed by feed id and profile id.
 * The read runs through CoroutinesRoom with a cancellation signal and maps the first matching row,
 * or null when none matches. The insert goes through the insertion adapter inside a transaction.
 * The delete runs through executeUpdate with both ids.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import androidx.room.util.createCancellationSignal
import app.db.insert.StatsInsertAdapter
import app.db.insert.executeUpdate
import io.ixteto.core.data.entity.FeedViewTimeEntity
import java.util.concurrent.Callable

/**
 * DAO of feed_view_time_table (in memory): the longest watch time of a feed by a profile that is
 * being sent to the server.
 */
class FeedViewTimeDao(@JvmField val database: RoomDatabase) {
    @JvmField val insertionAdapter = StatsInsertAdapter(this, database, 0)

    suspend fun getFeedViewTime(feedId: Int, watcherId: Int): FeedViewTimeEntity? {
        // The feed id binds to the id column, and the watcher binds to profile_id.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM feed_view_time_table WHERE id = ? AND profile_id = ?", 2)
        query.bindLong(1, feedId.toLong())
        query.bindLong(2, watcherId.toLong())
        // The cursor and the query are both released in finally, so neither stays open after a
        // thrown read or a cancel.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor = dbQuery(database, query, false, null)
            try {
                if (cursor.moveToFirst()) {
                    FeedViewTimeEntity(
                        cursor.getInt(getColumnIndexOrThrow(cursor, "id")),
                        cursor.getInt(getColumnIndexOrThrow(cursor, "view_time")),
                        cursor.getInt(getColumnIndexOrThrow(cursor, "profile_id"))
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    suspend fun insert(entity: FeedViewTimeEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            // The order is begin, mark successful, then end: without setTransactionSuccessful,
            // endTransaction rolls the insert back.
            database.beginTransaction()
            try {
                insertionAdapter.insert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    suspend fun deleteFeedViewTime(feedId: Int, watcherId: Int) {
        // Nothing is deleted when no row matches.
        database.executeUpdate("DELETE FROM feed_view_time_table WHERE id = ? AND profile_id = ?", feedId, watcherId)
    }
}
