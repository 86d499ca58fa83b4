/*
 * Keeps daily record stats in a private SharedPreferences file as JSON strings under each stat's
 * key. upsert merges new data into the stored record, remove overwrites records with a deleted
 * marker instead of dropping the key, and the readers decode entries back through
 * toDailyRecordStat. Writers are synchronized on this instance, and edits are saved with apply.
 */
package com.sendbird.android.internal.stats

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.GsonHolder
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.toDateString

internal const val PREFERENCE_FILE_NAME_DAILY_RECORD_STATS =
    "com.sendbird.sdk.messaging.daily_record_stats_preference"

private const val DELETED = "deleted"

internal class DailyRecordStatPrefs(context: Context) {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        "com.sendbird.sdk.messaging.daily_record_stats_preference",
        Context.MODE_PRIVATE
    )

    internal fun getUploadCandidateStats(): List<DailyRecordStat> {
        // Entries whose key contains today's yyyyMMdd date are skipped, so the record still
        // gathering today's data is not offered for upload; the date is recomputed for each entry.
        return preferences.all.asSequence()
            .filter {
                val dateString = System.currentTimeMillis().toDateString(DATE_FORMAT)
                dateString != null && !it.key.contains(dateString)
            }.mapNotNull { prefs ->
                preferences.getString(prefs.key, null)?.toDailyRecordStat()
            }.toList()
    }

    internal fun getUploadCandidateStatCount(): Int {
        // Counts keys without decoding them, so entries holding the deleted marker or unreadable
        // values are counted too.
        return preferences.all.asSequence()
            .filter {
                val dateString = System.currentTimeMillis().toDateString(DATE_FORMAT)
                dateString != null && !it.key.contains(dateString)
            }.count()
    }

    internal fun getDailyRecordStats(): List<DailyRecordStat> {
        return preferences.all.mapNotNull { prefs ->
            preferences.getString(prefs.key, null)?.toDailyRecordStat()
        }
    }

    @Synchronized
    internal fun upsert(stat: DailyRecordStat) {
        // A stored deleted marker blocks every later write to that key; otherwise a readable
        // existing record is merged with the new one through update, and an absent or unreadable
        // one is replaced by the new stat.
        val existing = preferences.getString(stat.key, null)
        if (existing == DELETED_STAT) return
        val request = existing?.toDailyRecordStat()?.update(stat) ?: stat
        preferences.edit().putString(stat.key, GsonHolder.gson.toJson(request)).apply()
    }

    @Synchronized
    internal fun remove(stat: DailyRecordStat) {
        remove(listOf(stat))
    }

    @Synchronized
    internal fun remove(stats: List<DailyRecordStat>) {
        preferences.edit().run {
            stats.forEach { item -> putString(item.key, DELETED_STAT) }
            apply()
        }
    }

    @Synchronized internal fun clearAll() = preferences.edit().clear().apply()

    @Synchronized
    internal fun clearDisallowedStats(allowedStatTypes: Set<StatType>) {
        Logger.d("clearDisallowedStats(allowedStatTypes: $allowedStatTypes)")
        // Removes the keys of all entries whose value fails to decode or whose type is outside the
        // allowed set.
        preferences.all.filter { item ->
            val stat = (item.value as? String)?.toDailyRecordStat()
            stat == null || stat.type !in allowedStatTypes
        }.let { dirtyPrefs ->
            preferences.edit().run {
                dirtyPrefs.keys.forEach { dirtyPref -> remove(dirtyPref) }
                apply()
            }
        }
    }

    companion object {
        private const val DATE_FORMAT = "yyyyMMdd"
        private const val DELETED_STAT = "deleted"
    }
}
