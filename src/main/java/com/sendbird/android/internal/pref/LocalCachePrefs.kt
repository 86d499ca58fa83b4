/*
 * Holds the local cache SharedPreferences file, opened by the same blocking init as the other
 * BasePrefs objects, and adds two targeted resets on top of the shared helpers.
 * clearAllLocalCachePrefs wipes the file but carries one timestamp across the wipe, while
 * removeChannelSyncData deletes only channel sync tokens, completion flags and synced URL lists.
 * Before init succeeds both resets do nothing.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

object LocalCachePrefs : BasePrefs {
    override val PREFERENCE_FILE_NAME = "com.sendbird.sdk.messaging.local_cache_preference"

    override var preferences: SharedPreferences? = null
        private set

    @Synchronized
    override fun init(context: Context): Boolean {
        if (preferences != null) {
            return true
        }
        // The preference file is loaded on a separate thread and awaited here.
        val executor: ExecutorService = NamedExecutors.newSingleThreadExecutor("lcp_init")
        return try {
            executor.submit(Callable {
                preferences = context.applicationContext.getSharedPreferences(
                    PREFERENCE_FILE_NAME,
                    Context.MODE_PRIVATE
                )
                true
            }).get()
            true
        } catch (e: Throwable) {
            false
        } finally {
            executor.shutdown()
        }
    }

    override fun clearAll() {
        super.clearAll()
    }

    fun clearAllLocalCachePrefs() {
        // The value must be read before clearAll; since apply() updates memory at once, the put
        // that follows lands after the clear and is kept. If the key was absent, nothing is
        // written back.
        val localTokenBaseTs = getLong("KEY_CHANGELOG_BASE_TS")
        clearAll()
        localTokenBaseTs?.let { putLong("KEY_CHANGELOG_BASE_TS", it) }
    }

    fun removeChannelSyncData() {
        // Each remove skips a key that is not stored, so a partly filled file needs no checks
        // first.
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL")
        remove("KEY_CHANNEL_SYNC_COMPLETE")
        remove("KEY_FASTEST_COMPLETED_ORDER")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
    }
}
