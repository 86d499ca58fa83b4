package app.db.insert

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.task2.DispatchCallable
import io.ixteto.core.data.entity.SearchPickEntity
import java.util.concurrent.Callable

/**
 * DAO of search_pick_table: the profiles that have saved a celeb pick. Inserts run through
 * DispatchCallable (kind 9).
 */
class SearchPickDao(@JvmField val database: RoomDatabase) {
    @JvmField val insertionAdapter = MultiEntityInsertAdapter(this, database, 2)

    suspend fun saveKeyword(entity: SearchPickEntity) {
        CoroutinesRoom.execute(database, true, DispatchCallable(9, this, entity))
    }

    /** Whether [profileId] has been saved. */
    suspend fun hasProfile(profileId: Int): Boolean = CoroutinesRoom.execute(database, false, Callable {
        database.query("SELECT COUNT(*) FROM search_pick_table WHERE profile_id = ?", arrayOf<Any?>(profileId)).use {
            it.moveToFirst() && it.getInt(0) > 0
        }
    })
}
