package analytics

import app.tracking.TrackerGroup

/** Sends [event] to the analytics trackers it names. */
fun trackEvent(event: TrackerGroup) = lz.f0_2.trackEvent(event)
