/*
 * Typed get and put for SharedPreferences that pick the matching getter or putter from the runtime
 * type of the value.
 */
@file:JvmName("PrefsExKt")

package com.fenriro.sdk.core.ext

import android.content.SharedPreferences
import androidx.core.content.edit

@Suppress("UNCHECKED_CAST")
inline operator fun <reified T> SharedPreferences.get(key: String, defaultValue: T): T {
    // Dispatch uses the runtime type of defaultValue, not T, so any other type, such as Double or
    // Set, throws IllegalArgumentException.
    return when (defaultValue) {
        is Boolean -> getBoolean(key, defaultValue)
        is Int -> getInt(key, defaultValue)
        is Long -> getLong(key, defaultValue)
        is Float -> getFloat(key, defaultValue)
        is String -> {
            // A stored null falls back to defaultValue, so the result is never null for String.
            getString(key, defaultValue) ?: defaultValue
        }
        else -> throw IllegalArgumentException("Not supported type")
    } as T
}

inline fun <reified T> SharedPreferences.put(key: String, value: T) {
    edit {
        // An unsupported type throws inside the edit block, before the edit is applied.
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is String -> putString(key, value)
            else -> throw IllegalArgumentException("Not supported type")
        }
    }
}
