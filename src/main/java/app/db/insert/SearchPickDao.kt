package app.db.insert

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.task2.DispatchCallable
import io.ixteto.core.data.entity.SearchPickEntity

/**
 * DAO of search_pick_table: the profiles that have saved a celeb pick. Inserts run through
 * DispatchCallable (kind 9).
 */
class SearchPickDao(@JvmField val database: RoomDatabase) {
    @JvmField val insertionAdapter = MultiEntityInsertAdapter(this, database, 2)

    suspend fun saveKeyword(entity: SearchPickEntity) {
        CoroutinesRoom.execute(database, true, DispatchCallable(9, this, entity))
    }
}
