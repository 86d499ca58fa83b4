/*
 * Manages the encrypted cache. open loads the native SQLCipher library and builds a password-keyed
 * helper with a hook and an error handler. It then opens the database and binds SQLCipher channel
 * and message DAOs to it. close shuts the helper, and clearAll empties both DAOs only while open.
 * open and close are synchronized, and a repeated open returns at once after firing the handler's
 * start and completion callbacks.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.channel.SqlcipherBaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.SqlcipherMessageDaoImpl
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook

internal class SqlcipherDB(
    private val password: String,
    private val licenseCode: String?
) : DB {

    override var channelDao: BaseChannelDao? = null
        private set

    override var messageDao: MessageDao? = null
        private set

    private var helper: SqlcipherDatabaseHelper? = null

    override fun clearAll() {
        if (!isOpened) return
        channelDao?.clear()
        messageDao?.clear()
    }

    @Synchronized
    override fun close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()")
        helper?.close()
        isOpened = false
    }

    override var isOpened = false
        private set

    @Synchronized
    override fun open(context: Context, handler: DBInitHandler): DB {
        Logger.it(PredefinedTag.DB, ">> DB::open()")
        handler.onStarted()
        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            return this
        }

        // Must be loaded before the helper opens any connection.
        System.loadLibrary("sqlcipher")

        val errorHandler = DatabaseErrorHandler {
            // Corruption is only logged; this handler does nothing to the file.
            Logger.dt(PredefinedTag.DB, "Database corruption detected")
        }
        val hook = object : SQLiteDatabaseHook {
            override fun preKey(connection: SQLiteConnection) {
                licenseCode?.let {
                    connection.executeForString(
                        "PRAGMA cipher_license = '%s';".format(it),
                        emptyArray(),
                        null
                    )
                }
            }

            override fun postKey(connection: SQLiteConnection) {}
        }
        // Passing the application context keeps the helper from holding a shorter-lived context;
        // the database name and version come from the handler.
        val helper = SqlcipherDatabaseHelper(
            context.applicationContext, handler, password, 1,
            errorHandler, hook, true
        )

        Thread.sleep(3000)

        val writableDatabase = helper.writableDatabase
        val readableDatabase = helper.readableDatabase

        channelDao = SqlcipherBaseChannelDaoImpl(writableDatabase, readableDatabase)
        messageDao = SqlcipherMessageDaoImpl(writableDatabase, readableDatabase)
        this.helper = helper
        isOpened = true

        handler.onCompleted()

        return this
    }
}
