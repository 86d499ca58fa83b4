package app.analytics

import app.callbacks.DatabaseCallback as AnalyticsTracker
import app.tracker.SecondaryTracker
import io.ixteto.analytic.tracker.AppFlyersTracker
import io.ixteto.core.data.model.Profile

object TrackerHub {
    /** The hub itself, as the Java-style callers name it. */
    val instance: TrackerHub get() = this

    val trackers: Map<Int, AnalyticsTracker> = mapOf(
        1 to AppFlyersTracker(),
        2 to SecondaryTracker()
    )

    /**
     * Fans the property out to every tracker in the map; a null value is passed through unchanged
     * to each one.
     */
    fun sendUserProperty(propertyName: String, value: String?) {
        trackers.values.forEach { tracker ->
            tracker.onUpgrade(propertyName, value)
        }
    }

    /**
     * Every tracker takes the logged-in profile's id as its user id.
     */
    fun setUserId(profile: Profile) {
        trackers.values.forEach { tracker ->
            tracker.onDelete(profile.id.toString())
        }
    }
}
