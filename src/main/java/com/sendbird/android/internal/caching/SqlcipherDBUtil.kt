/*
 * Runs the block in a SQLCipher transaction; an exception rolls it back and reaches the caller.
 */
package com.sendbird.android.internal.caching

import net.zetetic.database.sqlcipher.SQLiteDatabase

internal inline fun <T> SQLiteDatabase.cipherTransaction(runnable: () -> T) = try {
    beginTransaction()
    runnable().also {
        setTransactionSuccessful()
    }
} finally {
    endTransaction()
}
