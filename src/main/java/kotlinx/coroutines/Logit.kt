package kotlinx.coroutines

import app.tracking.TrackerGroup

/**
 * The app's analytics submit helper that R8 placed in this package (kotlinx.coroutines has no such
 * class): the event goes to the trackers it names, as app.util2.AnalyticsTracker.track does.
 */
object Logit {
    @JvmStatic
    fun submit(event: TrackerGroup) = lz.f0_2.trackEvent(event)
}
