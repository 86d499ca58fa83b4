// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), whose server can't
// be had here: reports go to the Android log.
package com.google.firebase.crashlytics

import android.util.Log

/**
 * Everything goes only to the Android log, even with collection off, and nothing is uploaded;
 * unlike Crashlytics, where collection is on by default, this stub starts with it off.
 */
class FirebaseCrashlytics private constructor() {
    private var userId = ""

    fun setUserId(id: String) {
        userId = id
    }

    fun setCustomKeys(keys: CustomKeysAndValues) {
        Log.i(TAG, "keys of $userId: ${keys.values}")
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "non-fatal of $userId", throwable)
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    var isCrashlyticsCollectionEnabled = false
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCrashlyticsCollectionEnabled = enabled
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}

class CustomKeysAndValues private constructor(val values: Map<String, Any>) {
    class Builder {
        private val values = LinkedHashMap<String, Any>()

        fun putString(key: String, value: String): Builder = apply { values[key] = value }

        fun putInt(key: String, value: Int): Builder = apply { values[key] = value }

        fun putLong(key: String, value: Long): Builder = apply { values[key] = value }

        fun putBoolean(key: String, value: Boolean): Builder = apply { values[key] = value }

        fun build(): CustomKeysAndValues = CustomKeysAndValues(values.toMap())
    }
}
