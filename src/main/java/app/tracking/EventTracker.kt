package app.tracking

/** Sends analytics events to the trackers that each names (lz.f0_2.w0). */
object EventTracker {
    @JvmStatic
    fun trackEvent(event: TrackerGroup) = lz.f0_2.w0(event)

    @JvmStatic
    fun track(event: TrackerGroup) = trackEvent(event)
}
