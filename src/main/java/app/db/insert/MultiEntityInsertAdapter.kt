/*
 * Room insertion adapter that picks one INSERT OR REPLACE statement and a matching bind routine
 * from the kind fixed at construction: 0 for channel timestamps, 1 for search browse rows, 2 for
 * search picks, 3 for sound history, and any other value for waveforms. Room's
 * EntityInsertionAdapter calls createQuery to prepare the statement and then bind for each entity,
 * so the when branches in both methods must stay paired by kind. The entity arrives as Any and is
 * cast to that kind's type, so passing a different type throws ClassCastException.
 */
package app.db.insert

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import io.ixteto.core.data.entity.ChannelTimeStampEntity
import io.ixteto.core.data.entity.SearchBrowseEntity
import io.ixteto.core.data.entity.SearchPickEntity
import io.ixteto.core.data.entity.IxdeRenEntity
import io.ixteto.core.data.entity.SoundWaveformEntity

/**
 * Insert adapter shared by several tables: [kind] selects the table, [owner] is the DAO
 * that holds the type converter used for the sound history and waveform columns.
 */
class MultiEntityInsertAdapter(
    @JvmField val owner: Any,
    database: RoomDatabase,
    @JvmField val kind: Int
) : EntityInsertionAdapter<Any>(database) {

    /**
     * Since kind is a val, every call returns the same SQL; with INSERT OR REPLACE, a row whose
     * key already exists is deleted and rewritten instead of failing on the conflict.
     */
    override fun createQuery(): String {
        return when (kind) {
            0 -> {
                "INSERT OR REPLACE INTO `channel_timestamp` (`channel_url`,`time_stamp`) VALUES (?,?)"
            }
            1 -> {
                "INSERT OR REPLACE INTO `search_browse_table` (`profile_id`,`id`,`title`,`sub_title`,`thumbnail_url`,`type`,`custom_field`,`time`) VALUES (?,?,?,?,?,?,?,?)"
            }
            2 -> {
                "INSERT OR REPLACE INTO `search_pick_table` (`profile_id`) VALUES (?)"
            }
            3 -> {
                "INSERT OR REPLACE INTO `sound_history_table` (`profile_id`,`sounds`) VALUES (?,?)"
            }
            else -> {
                "INSERT OR REPLACE INTO `sound_waveform_table` (`id`,`waveform`) VALUES (?,?)"
            }
        }
    }

    /**
     * Placeholder indexes are 1-based and follow the column order in createQuery, so adding a
     * column means changing both methods; for example, kind 1 binds title at index 3, after
     * profile_id and id.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                entity as ChannelTimeStampEntity
                val _tmpChannelUrl = entity.channelUrl
                // Nullable strings go through bindNull because bindString takes a non-null String.
                if (_tmpChannelUrl == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpChannelUrl)
                }
                statement.bindLong(2, entity.timeStamp)
            }
            1 -> {
                entity as SearchBrowseEntity
                // Int fields are widened with toLong because the statement binds integers only
                // through bindLong.
                statement.bindLong(1, entity.profileId.toLong())
                statement.bindLong(2, entity.id.toLong())
                val _tmpTitle = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpTitle)
                }
                val _tmpSubTitle = entity.subTitle
                if (_tmpSubTitle == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpSubTitle)
                }
                val _tmpThumbnailUrl = entity.thumbnailUrl
                if (_tmpThumbnailUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpThumbnailUrl)
                }
                statement.bindLong(6, entity.type.toLong())
                val _tmpCustomField = entity.customField
                if (_tmpCustomField == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpCustomField)
                }
                statement.bindLong(8, entity.time)
            }
            2 -> {
                entity as SearchPickEntity
                // The pick table takes only profile_id, so this insert just makes sure a row with
                // that key exists.
                statement.bindLong(1, entity.profileId.toLong())
            }
            3 -> {
                entity as IxdeRenEntity
                statement.bindLong(1, entity.profileId.toLong())
                // The sound list is stored as one string column through the owner's converter, so
                // owner must be an IxdeRenDAO for kind 3 or the cast throws.
                val listSoundToString = (owner as IxdeRenDAO).converters.listSoundToString(entity.sounds)
                statement.bindString(2, listSoundToString)
            }
            else -> {
                entity as SoundWaveformEntity
                statement.bindLong(1, entity.id.toLong())
                // For the waveform table the owner is cast to SoundWaveformQuery instead, so a single
                // adapter instance only works for the kind its owner matches.
                val _tmpWaveform: String = (owner as SoundWaveformQuery).converters.fromIntList(entity.waveform)
                statement.bindString(2, _tmpWaveform)
            }
        }
    }
}
