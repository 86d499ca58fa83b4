package tracking

import app.tracking.TrackerGroup

/** Sends analytics events (lz.f0_2.trackEvent) under the name the share receiver uses. */
object ViewBindingAdapters {
    @JvmStatic
    fun trackEvent(event: TrackerGroup) = lz.f0_2.trackEvent(event)
}
