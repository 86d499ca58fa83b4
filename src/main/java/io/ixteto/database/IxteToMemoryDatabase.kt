package io.ixteto.database

import androidx.room.RoomDatabase
import dao.FeedViewTimeDao

/**
 * Room database that exposes only the feed view time DAO.
 */
abstract class IxteToMemoryDatabase : RoomDatabase() {
    abstract fun getFeedViewTimeDao(): FeedViewTimeDao

    // The name that the app's DI module (daoDefinitions) asks for.
    fun feedViewTimeDao(): FeedViewTimeDao = getFeedViewTimeDao()
}
