// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), whose server can't be
// had here: events and properties go to the Android log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "event $name $params")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "property $name=$value")
    }

    fun setUserId(id: String?) {
        Log.i(TAG, "user $id")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val shared by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}
