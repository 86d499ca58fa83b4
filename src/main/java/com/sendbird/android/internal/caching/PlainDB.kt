/*
 * Manages the unencrypted SQLite cache. open builds a helper, opens its database and binds channel
 * and message DAOs to it. close shuts the helper, and clearAll empties both DAOs. open and close
 * are synchronized on the instance. Once isOpened is set, a second open returns at once but still
 * fires the handler's start and completion callbacks.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.channel.BaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.MessageDaoImpl

internal open class PlainDB : DB {

    override var channelDao: BaseChannelDao? = null
        internal set

    override var messageDao: MessageDao? = null
        internal set

    private var helper: PlainDatabaseHelper? = null

    override fun clearAll() {
        // Before open and after close this returns without touching the DAOs, which close leaves
        // assigned.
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
        internal set

    @Synchronized
    override fun open(context: Context, handler: DBInitHandler): DB = apply {
        Logger.it(PredefinedTag.DB, "$isOpened>> DB::open(), isOpened: ")
        handler.onStarted()
        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            return this
        }

        val helper = createDatabaseHelper(context, handler)
        // Getting the writable database is what runs the helper's create, upgrade and open
        // callbacks; the readable one then comes from the same helper.
        val writableDatabase = helper.writableDatabase
        val readableDatabase = helper.readableDatabase

        channelDao = BaseChannelDaoImpl(writableDatabase, readableDatabase)
        messageDao = MessageDaoImpl(writableDatabase, readableDatabase)
        this.helper = helper
        isOpened = true

        handler.onCompleted()
    }

    open fun createDatabaseHelper(context: Context, handler: DBInitHandler) =
        PlainDatabaseHelper(context, handler)
}
