/*
 * Holds one SharedPreferences file for app-level values and serves it through the shared BasePrefs
 * helpers. init must succeed first; until then preferences stays null, so every read returns null
 * and every write does nothing. migrateFromLocalCachePrefs copies three keys over from
 * LocalCachePrefs.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

object AppLifecyclePrefs : BasePrefs {
    override val PREFERENCE_FILE_NAME = "com.sendbird.sdk.messaging.app_lifecycle_preference"

    override var preferences: SharedPreferences? = null
        private set

    @Synchronized
    override fun init(context: Context): Boolean {
        // Later calls return at once; @Synchronized stops two first calls from both opening the
        // file.
        if (preferences != null) {
            return true
        }
        // The preference file is loaded on a separate thread and awaited here.
        val executor: ExecutorService = NamedExecutors.newSingleThreadExecutor("lcp_init")
        // get() blocks until the task ends, and any failure, including one rethrown by get() from
        // inside the task, makes init return false.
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

    fun migrateFromLocalCachePrefs() {
        val legacy = LocalCachePrefs
        // A key is copied only if LocalCachePrefs holds it; an absent key reads as null and is
        // skipped, so the value already here stays.
        legacy.getString("KEY_CURRENT_APPID")?.let { putString("KEY_CURRENT_APPID", it) }
        legacy.getBoolean("KEY_SQLCIPHER_ENABLED")?.let { putBoolean("KEY_SQLCIPHER_ENABLED", it) }
        legacy.getString("KEY_CURRENT_API_HOST")?.let { putString("KEY_CURRENT_API_HOST", it) }
    }
}
