package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.db.insert.StatsInsertAdapter
import app.db.insert.executeUpdate
import app.task2.DispatchCallable
import io.ixteto.core.data.entity.UploadCompleteEntity

/**
 * DAO of upload_complete_table: the number of completed uploads of each profile. Reads and
 * inserts run through DispatchCallable (kinds 16 and 15).
 */
class UploadCompleteDao(@JvmField val database: RoomDatabase) {
    @JvmField val insertionAdapter = StatsInsertAdapter(this, database, 1)

    suspend fun getById(profileId: Int): UploadCompleteEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM upload_complete_table WHERE id = ?", 1)
        query.bindLong(1, profileId.toLong())
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), DispatchCallable(16, this, query)) as UploadCompleteEntity?
    }

    suspend fun insert(entity: UploadCompleteEntity) {
        CoroutinesRoom.execute(database, true, DispatchCallable(15, this, entity))
    }

    /** Counts one more completed upload when [completed] is true. */
    suspend fun updateUpload(completed: Boolean, profileId: Int) {
        database.executeUpdate("UPDATE upload_complete_table SET count = count + ? WHERE id = ?", completed, profileId)
    }
}
