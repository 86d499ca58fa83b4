package io.ixteto.database

import androidx.room.RoomDatabase
import dao.ChannelTimeStampDao as ChannelTimestampDao

/**
 * Room database that exposes only the channel timestamp DAO.
 */
abstract class IxteToDatabase : RoomDatabase() {
    abstract fun getChannelTimestampDao(): ChannelTimestampDao

    // The name that the app's DI module (daoDefinitions) asks for.
    fun channelTimestampDao(): ChannelTimestampDao = getChannelTimestampDao()
}
