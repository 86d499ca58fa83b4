/*
 * Stores pending stats in a private SharedPreferences file, along with a device ID and a last-sent
 * time. Stats are kept as a set of Gson JSON strings plus a separate count, and reads drop any
 * string that decodes to null. Mutating methods are synchronized, so read-then-write steps such as
 * appendStat do not interleave.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import java.util.UUID

const val PREFERENCE_FILE_NAME_STATS =
    "com.sendbird.sdk.messaging.default_stats_preference"

private const val PREFERENCE_KEY_DEVICE_ID = "PREFERENCE_KEY_DEVICE_ID"
private const val PREFERENCE_KEY_LAST_SENT_AT = "PREFERENCE_KEY_LAST_SENT_AT"
private const val PREFERENCE_KEY_STAT_COUNT = "PREFERENCE_KEY_STAT_COUNT"
private const val PREFERENCE_KEY_STATS = "PREFERENCE_KEY_STATS"

internal class DefaultStatPrefs(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_FILE_NAME_STATS, Context.MODE_PRIVATE)

    @Synchronized
    internal fun appendStat(stat: DefaultStat) {
        Logger.d("appendStat(stat: $stat)")
        // Reads all stored stats, adds one and rewrites the whole set; equal JSON strings merge
        // into one set entry.
        val stats = stats + stat
        val statCount = statCount + 1
        preferences.edit {
            putStringSet(PREFERENCE_KEY_STATS, stats.mapNotNull { GsonHolder.gson.toJson(it) }.toSet())
            putInt(PREFERENCE_KEY_STAT_COUNT, statCount)
        }
    }

    @Synchronized
    internal fun clearAll() {
        Logger.d("clearAll()")
        // Removes every key, so the next deviceId read generates a new UUID and lastSentAt reads
        // 0.
        preferences.edit { clear() }
    }

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // Goes through putStats, so the count resets to the kept size: 5 stored stats with 2 of
        // allowed types gives a count of 2.
        putStats(stats.filter { it.type in allowedStatTypes })
    }

    @Synchronized
    internal fun clearStats() {
        Logger.d("clearStats()")
        preferences.edit {
            remove(PREFERENCE_KEY_STATS)
            putInt(PREFERENCE_KEY_STAT_COUNT, 0)
        }
    }

    internal val deviceId: String
        get() = preferences.getString(PREFERENCE_KEY_DEVICE_ID, null) ?: run {
            UUID.randomUUID().toString().also {
                preferences.edit { putString(PREFERENCE_KEY_DEVICE_ID, it) }
            }
        }

    internal val lastSentAt: Long
        get() = preferences.getLong(PREFERENCE_KEY_LAST_SENT_AT, 0)
    internal val statCount: Int
        get() = preferences.getInt(PREFERENCE_KEY_STAT_COUNT, 0)
    internal val stats: List<DefaultStat>
        get() = statsAsString.mapNotNull { it.toDefaultStat() }
    private val statsAsString: Set<String>
        get() = preferences.getStringSet(PREFERENCE_KEY_STATS, mutableSetOf())?.toMutableSet() ?: mutableSetOf()

    @Synchronized
    internal fun putStats(stats: List<DefaultStat>) {
        preferences.edit {
            putStringSet(PREFERENCE_KEY_STATS, stats.map { GsonHolder.gson.toJson(it) }.toSet())
            putInt(PREFERENCE_KEY_STAT_COUNT, stats.size)
        }
    }

    @Synchronized
    internal fun updateLastSentAt(ts: Long = System.currentTimeMillis()) {
        Logger.d("updateLastSentAt()")
        // Only moves forward: a stored 1000 stays 1000 for ts 900 and becomes 1200 for ts 1200.
        if (lastSentAt >= ts) return
        preferences.edit { putLong(PREFERENCE_KEY_LAST_SENT_AT, ts) }
    }
}
