/*
 * Declares the Room database for four DAOs. It has one abstract getter per DAO, which
 * ApplicationDatabase_Impl fills in, and plain-named functions that simply forward to those
 * getters.
 */
package io.ixteto.database

import androidx.room.RoomDatabase
import app.db.insert.SearchBrowseDao
import app.db.insert.SearchPickDao
import app.db.insert.IxdeRenDAO as SoundHistoryDao
import dao.UploadCompleteDao

abstract class ApplicationDatabase : RoomDatabase() {
    /**
     * In ApplicationDatabase_Impl, each getter builds its DAO on the first call and returns that
     * same instance on every later call.
     */
    abstract fun getIxdeRenDao(): SoundHistoryDao
    abstract fun getSearchPickDao(): SearchPickDao
    abstract fun getSearchBrowseDao(): SearchBrowseDao
    abstract fun getUploadCompleteDao(): UploadCompleteDao

    // The names that the app's DI module (daoDefinitions) asks for.
    fun ixdeRenDao(): SoundHistoryDao = getIxdeRenDao()
    fun searchPickDao(): SearchPickDao = getSearchPickDao()
    fun searchBrowseDao(): SearchBrowseDao = getSearchBrowseDao()
    fun uploadCompleteDao(): UploadCompleteDao = getUploadCompleteDao()
}
