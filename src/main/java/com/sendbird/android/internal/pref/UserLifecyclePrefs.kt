/*
 * Holds the user lifecycle SharedPreferences file and relies on the BasePrefs helpers for all
 * reads and writes. init opens the file once on an executor thread, waits for it, and returns
 * false if that fails, leaving preferences null so later reads give null and writes do nothing.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

object UserLifecyclePrefs : BasePrefs {
    override val PREFERENCE_FILE_NAME = "com.sendbird.sdk.messaging.user_lifecycle_preference"

    override var preferences: SharedPreferences? = null
        private set

    @Synchronized
    override fun init(context: Context): Boolean {
        // Returns true without reopening once a file is held.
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
}
