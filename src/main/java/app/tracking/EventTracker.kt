package app.tracking

/** Sends analytics events to the trackers that each names (lz.f0_2.trackEvent). */
object EventTracker {
    @JvmStatic
    fun trackEvent(event: TrackerGroup) = lz.f0_2.trackEvent(event)

    @JvmStatic
    fun track(event: TrackerGroup) = trackEvent(event)
}
