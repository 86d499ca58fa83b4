package app.db.insert

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.task2.DispatchCallable
import io.ixteto.core.data.entity.SearchBrowseEntity

/**
 * DAO of search_browse_table, the search history of each profile. Loads and inserts run through
 * DispatchCallable (kinds 7 and 8).
 */
class SearchBrowseDao(@JvmField val database: RoomDatabase) {
    @JvmField val insertionAdapter = MultiEntityInsertAdapter(this, database, 1)

    suspend fun saveSearchBrowse(entity: SearchBrowseEntity) {
        CoroutinesRoom.execute(database, true, DispatchCallable(8, this, entity))
    }

    /** Newest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadSearchBrowse(profileId: Int): List<SearchBrowseEntity>? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM search_browse_table WHERE profile_id = ? ORDER BY time DESC", 1)
        query.bindLong(1, profileId.toLong())
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), DispatchCallable(7, this, query)) as List<SearchBrowseEntity>?
    }

    /** Keeps the newest [MAX_HISTORY] rows of the profile. */
    suspend fun deleteOldSearchBrowse(profileId: Int) {
        database.executeUpdate(
            "DELETE FROM search_browse_table WHERE profile_id = ? AND time NOT IN " +
                "(SELECT time FROM search_browse_table WHERE profile_id = ? ORDER BY time DESC LIMIT ?)",
            profileId, profileId, MAX_HISTORY
        )
    }

    /** Removes one entry of the profile's history (the key is profile, id and type). */
    suspend fun deleteSearchBrowse(profileId: Int, id: Int, type: Int) {
        database.executeUpdate("DELETE FROM search_browse_table WHERE profile_id = ? AND id = ? AND type = ?", profileId, id, type)
    }

    suspend fun clearSearchBrowse(profileId: Int) {
        database.executeUpdate("DELETE FROM search_browse_table WHERE profile_id = ?", profileId)
    }

    companion object {
        const val MAX_HISTORY = 10
    }
}
