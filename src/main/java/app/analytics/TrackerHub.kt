package app.analytics

import app.tracker.AnalyticsTracker
import app.tracker.SecondaryTracker
import io.ixteto.analytic.tracker.AppFlyersTracker

object TrackerHub {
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
            tracker.setUserProperty(propertyName, value)
        }
    }
}
