package analytics

import app.tracking.TrackerGroup

/** Sends this event to the trackers that it names. */
fun TrackerGroup.send() = lz.f0_2.trackEvent(this)

/** Sends [event] to the trackers that it names (the view models' form). */
fun sendAnalytics(event: TrackerGroup) = event.send()

/** Sends [event] to the trackers that it names (the pick screens' form). */
fun sendEvent(event: TrackerGroup) = event.send()
