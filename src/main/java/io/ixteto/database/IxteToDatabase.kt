package io.ixteto.database

import androidx.room.RoomDatabase
import dao.ChannelTimeStampDao as ChannelTimestampDao

/**
 * Room database that exposes only the channel timestamp DAO.
 */
abstract class IxteToDatabase : RoomDatabase() {
    abstract fun getChannelTimestampDao(): ChannelTimestampDao
}
