package app.db.insert

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/**
 * Runs one UPDATE or DELETE statement in a transaction off the main thread. Values are bound as
 * parameters: numbers and booleans as integers, anything else as text.
 */
suspend fun RoomDatabase.executeUpdate(sql: String, vararg args: Any): Int =
    CoroutinesRoom.execute(this, true, Callable {
        compileStatement(sql).use { statement ->
            args.forEachIndexed { index, value ->
                when (value) {
                    is Number -> statement.bindLong(index + 1, value.toLong())
                    is Boolean -> statement.bindLong(index + 1, if (value) 1L else 0L)
                    else -> statement.bindString(index + 1, value.toString())
                }
            }
            beginTransaction()
            try {
                val rows = statement.executeUpdateDelete()
                setTransactionSuccessful()
                rows
            } finally {
                endTransaction()
            }
        }
    })
