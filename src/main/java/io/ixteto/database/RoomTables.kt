package io.ixteto.database

import androidx.room.RoomDatabase

/**
 * Deletes every row of the given tables in one transaction, as RoomDatabase.clearAllTables does.
 */
internal fun RoomDatabase.deleteAllRows(vararg tables: String) {
    assertNotMainThread()
    val db = openHelper.writableDatabase
    beginTransaction()
    try {
        tables.forEach { db.execSQL("DELETE FROM `$it`") }
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
}
