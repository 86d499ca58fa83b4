package app.db.insert

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.task2.DispatchCallable
import converters.SoundConverters
import io.ixteto.core.data.entity.IxdeRenEntity

/**
 * DAO of sound_history_table (recently used sounds, one row per profile). Reads and inserts run
 * through DispatchCallable (kinds 11 and 12).
 */
class IxdeRenDAO(@JvmField val database: RoomDatabase) {
    @JvmField val converters = SoundConverters
    @JvmField val insertionAdapter = MultiEntityInsertAdapter(this, database, 3)

    suspend fun getIxdeRen(profileId: Int): IxdeRenEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sound_history_table WHERE profile_id = ?", 1)
        query.bindLong(1, profileId.toLong())
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), DispatchCallable(12, this, query)) as IxdeRenEntity?
    }

    suspend fun insert(entity: IxdeRenEntity) {
        CoroutinesRoom.execute(database, true, DispatchCallable(11, this, entity))
    }

    /** The same insert, under the name that UpdateIxdeRenUseCase calls. */
    suspend fun insertIxdeRen(entity: IxdeRenEntity) = insert(entity)

    suspend fun deleteIxdeRen(profileId: Int) {
        database.executeUpdate("DELETE FROM sound_history_table WHERE profile_id = ?", profileId)
    }
}
