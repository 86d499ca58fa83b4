/*
 * Gives typed read, write and remove helpers over a nullable SharedPreferences that each
 * implementer supplies after its own init. Every helper treats a null file as empty: writes and
 * removals do nothing and reads return null. Writes go through apply(), so in-memory values change
 * at once while the disk write happens later.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences

internal interface BasePrefs {
    val PREFERENCE_FILE_NAME: String
    val preferences: SharedPreferences?

    fun init(context: Context): Boolean

    fun putBoolean(key: String, value: Boolean) {
        logIfRunningInMain {
            preferences?.edit()?.putBoolean(key, value)?.apply()
        }
    }

    fun putString(key: String, value: String) {
        logIfRunningInMain {
            preferences?.edit()?.putString(key, value)?.apply()
        }
    }

    fun putInt(key: String, value: Int) {
        logIfRunningInMain {
            preferences?.edit()?.putInt(key, value)?.apply()
        }
    }

    fun putLong(key: String, value: Long) {
        logIfRunningInMain {
            preferences?.edit()?.putLong(key, value)?.apply()
        }
    }

    /**
     * Reads return null when the key is absent, so a stored false, empty string or 0 stays
     * distinct from no value; the default passed in is never returned for a missing key.
     */
    fun getBoolean(key: String): Boolean? = logIfRunningInMain {
        preferences?.let { if (it.contains(key)) it.getBoolean(key, false) else null }
    }

    fun getString(key: String): String? = logIfRunningInMain {
        preferences?.let { if (it.contains(key)) it.getString(key, "") else null }
    }

    fun getInt(key: String): Int? = logIfRunningInMain {
        preferences?.let { if (logIfRunningInMain { it.contains(key) }) it.getInt(key, 0) else null }
    }

    fun getLong(key: String): Long? = logIfRunningInMain {
        preferences?.let { if (it.contains(key)) it.getLong(key, 0) else null }
    }

    fun clearAll() {
        logIfRunningInMain {
            preferences?.edit()?.clear()?.apply()
        }
    }

    /**
     * The edit is skipped when the key is not stored.
     */
    fun remove(key: String) {
        logIfRunningInMain {
            preferences?.let {
                if (it.contains(key)) {
                    it.edit().remove(key).apply()
                }
            }
        }
    }

    // Runs the given block; no check is made before it.
    private fun <T> logIfRunningInMain(block: BasePrefs.() -> T): T {
        return block(this)
    }
}
