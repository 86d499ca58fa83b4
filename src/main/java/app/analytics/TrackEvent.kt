package app.analytics

import analytics.sendAnalytics
import app.tracking.TrackerGroup

/** Sends an analytics event to its trackers (the music sheet's name for [sendAnalytics]). */
fun trackEvent(event: TrackerGroup) = sendAnalytics(event)
