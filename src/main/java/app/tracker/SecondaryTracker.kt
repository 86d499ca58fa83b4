/*
 * Sends events, user properties and the user id to Firebase Analytics. onConfigure must run first,
 * because the lateinit instance it sets is read by every other call.
 */
package app.tracker

import android.content.Context
import android.os.Bundle
import app.callbacks.DatabaseCallback
import app.tracking.TrackerGroup
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The second tracker of TrackerHub: sends events, user properties and the user id to Firebase
 * Analytics.
 */
class SecondaryTracker : DatabaseCallback() {
    private lateinit var analytics: FirebaseAnalytics

    override fun onConfigure(context: Context) {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    override fun onOpen(event: TrackerGroup) {
        val params = Bundle()
        // Each extra is sent as a string, with its key turned to text; a null value is put as
        // null.
        event.extras?.forEach { (key, value) -> params.putString(key.toString(), value?.toString()) }
        analytics.logEvent(event.name, params)
    }

    override fun onUpgrade(propertyName: String, value: String?) {
        analytics.setUserProperty(propertyName, value)
    }

    override fun onDelete(userId: String?) {
        analytics.setUserId(userId)
    }
}
