package app.util2

import app.tracking.TrackerGroup

/** The celpick screens' name for sending an analytics event to the trackers it names ([lz.f0_2.trackEvent]). */
object AnalyticsTracker {
    @JvmStatic
    fun track(event: TrackerGroup) = lz.f0_2.trackEvent(event)
}
