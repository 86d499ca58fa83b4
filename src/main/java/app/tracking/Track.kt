package app.tracking

/** Sends [event] to the trackers that it names (the sign-in sheets' form). */
fun track(event: TrackerGroup) = lz.f0_2.trackEvent(event)
