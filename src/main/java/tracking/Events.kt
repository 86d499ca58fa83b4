package tracking

import app.tracking.TrackerGroup
import lz.f0_2

/** Sends an analytics event to the trackers it names. */
fun event(event: TrackerGroup) = f0_2.trackEvent(event)
