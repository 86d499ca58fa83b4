/*
 * Room insertion adapter that, by the kind fixed at construction, writes either a feed view time
 * row (kind 0) or an upload complete row (any other value) with INSERT OR REPLACE. Room prepares
 * the statement from createQuery and then calls bind per entity, which casts it to the kind's
 * type, so a mismatched entity throws ClassCastException.
 */
package app.db.insert

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import io.ixteto.core.data.entity.FeedViewTimeEntity
import io.ixteto.core.data.entity.UploadCompleteEntity

/**
 * Insert adapter for the feed view time table (kind 0) and the upload complete table (any other kind).
 */
class StatsInsertAdapter(
    @JvmField val owner: Any,
    database: RoomDatabase,
    @JvmField val kind: Int
) : EntityInsertionAdapter<Any>(database) {

    override fun createQuery(): String {
        return when (kind) {
            0 -> {
                "INSERT OR REPLACE INTO `feed_view_time_table` (`id`,`view_time`,`profile_id`) VALUES (?,?,?)"
            }
            else -> {
                "INSERT OR REPLACE INTO `upload_complete_table` (`id`,`count`) VALUES (?,?)"
            }
        }
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                entity as FeedViewTimeEntity
                statement.bindLong(1, entity.feedId.toLong())
                statement.bindLong(2, entity.viewTime.toLong())
                // Column 3 is profile_id, filled from the profile field, matching the column order
                // in createQuery.
                statement.bindLong(3, entity.profile.toLong())
            }
            else -> {
                entity as UploadCompleteEntity
                statement.bindLong(1, entity.profileId.toLong())
                statement.bindLong(2, entity.count.toLong())
            }
        }
    }
}
