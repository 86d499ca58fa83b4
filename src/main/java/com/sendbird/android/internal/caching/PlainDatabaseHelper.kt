/*
 * Defines the unencrypted cache schema on Android's SQLiteOpenHelper. When a database is first
 * obtained, it calls onConfigure, then onCreate or onUpgrade as the stored version needs, then
 * onOpen. Name and version come from the handler, which hears of creation and upgrade before any
 * schema statements run. The cache has two tables: channels keyed by URL, and messages keyed by
 * channel URL, message id and request id. Each row carries a serialized blob beside its queryable
 * columns.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.pref.LocalCachePrefs

internal open class PlainDatabaseHelper(context: Context, val handler: DBInitHandler) :
    SQLiteOpenHelper(context.applicationContext, handler.dbName, null, handler.dbVersion) {

    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()")
        // Runs for every connection before the schema callbacks, so the database is never left in
        // write-ahead-log mode.
        db.disableWriteAheadLogging()
    }

    override fun onCreate(db: SQLiteDatabase) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()")
        handler.onCreate()
        // channel_url is the primary key, so there is one row per channel; flag columns default to
        // 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)")
        // A message row is unique by the key triple, so the same message_id may repeat under
        // another request_id or channel_url; created_at must be set and sending_status defaults to
        // 'none'.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))")
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)

        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()")
        handler.onOpened()
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger.it(
            PredefinedTag.DB,
            ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion"
        )
        handler.onUpgrade(oldVersion, newVersion)

        // Only stores below 4005 are rebuilt: upgrading from 4004 drops everything, while from
        // 4005 or later this method leaves tables and rows as they are.
        if (oldVersion < 4005) {
            clearAndRecreateDataBase(db)
        }
    }

    /**
     * The CREATE statements here must match onCreate's. Channel sync data in local prefs is
     * removed too, so it goes along with the dropped rows.
     */
    private fun clearAndRecreateDataBase(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS sendbird_channel_table")
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)")
        db.execSQL("DROP TABLE IF EXISTS sendbird_message_table;")
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))")

        LocalCachePrefs.removeChannelSyncData()
    }
}
