/*
 * Caches device push tokens in a private SharedPreferences file as one string set per
 * PushTokenType, keyed by that type's value, plus the time tokens were last deleted. Append and
 * remove read the current set, build a new one and write it back; @Synchronized serializes these
 * read-modify-write steps on one instance so concurrent calls do not lose updates.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.push.PushTokenType

const val PREFERENCE_FILE_NAME_DEVICE_TOKEN_CACHE =
    "com.sendbird.sdk.messaging.device_token_cache_preference"

internal class DeviceTokenCachePrefs(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        /* name = */ PREFERENCE_FILE_NAME_DEVICE_TOKEN_CACHE,
        /* mode = */ Context.MODE_PRIVATE,
    )

    internal fun getDeviceTokens(pushTokenType: PushTokenType): Set<String> {
        // toSet() returns a new set rather than the one SharedPreferences holds, and an absent key
        // gives an empty set.
        return preferences.getStringSet(/* key = */ pushTokenType.value, /* defValues = */ mutableSetOf())?.toSet()
            ?: emptySet()
    }

    @Synchronized
    internal fun appendDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        // A union, so duplicates collapse: stored {a, b} plus [b, c] writes {a, b, c}.
        val newDeviceTokens = getDeviceTokens(pushTokenType).plus(tokens)
        preferences.edit()
            .putStringSet(/* key = */ pushTokenType.value, /* value = */ newDeviceTokens)
            .apply()
    }

    @Synchronized
    internal fun removeDeviceTokens(pushTokenType: PushTokenType, tokens: Collection<String>) {
        val newDeviceTokens = getDeviceTokens(pushTokenType) - tokens.toSet()
        preferences.edit()
            .putStringSet(/* key = */ pushTokenType.value, /* value = */ newDeviceTokens)
            .apply()
    }

    @Synchronized
    internal fun removeAllDeviceTokens() {
        // Removes only the per-type token keys, so deviceTokenLastDeletedAt is kept, unlike in
        // clearAll.
        preferences.edit().also { editor ->
            PushTokenType.values().forEach { key ->
                editor.remove(key.value)
            }
        }.apply()
    }

    @Synchronized
    internal fun clearAll() {
        preferences.edit().clear().apply()
    }

    internal fun getDeviceTokenCount(): Int {
        return PushTokenType.values().sumOf { key ->
            getDeviceTokens(key).count()
        }
    }

    /**
     * Reads 0 until a value has been set.
     */
    internal var deviceTokenLastDeletedAt: Long
        get() = preferences.getLong("device_token_last_deleted_at", 0)
        set(value) {
            preferences.edit()
                .putLong("device_token_last_deleted_at", value)
                .apply()
        }
}
