/*
 * Runs the block in a transaction, committing only when it returns without throwing.
 */
package com.sendbird.android.internal.caching

import android.database.sqlite.SQLiteDatabase

internal inline fun <T> SQLiteDatabase.transaction(runnable: () -> T) = try {
    beginTransaction()
    runnable().also {
        setTransactionSuccessful()
    }
} finally {
    endTransaction()
}
