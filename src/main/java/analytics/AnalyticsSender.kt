package analytics

import app.tracking.TrackerGroup

/** Sends analytics events to the trackers that they name (the vote list's form). */
object AnalyticsSender {
    fun send(event: TrackerGroup) = event.send()
}
