package lz

import app.analytics.TrackerHub
import app.tracking.TrackerGroup
import com.airbnb.lottie.LottieAnimationView

/**
 * The app's members of the class R8 merged as lz.f0_2 (the rest are Koin's and AndroidX's
 * functions, which the callers name directly): sending an analytics event and playing a loading
 * animation.
 */
object f0_2 {

    /** The tracker id that stands for every tracker. */
    private const val ALL_TRACKERS = 0

    /** Sends [event] to the trackers it names. */
    @JvmStatic
    fun trackEvent(event: TrackerGroup) {
        val ids = event.trackers
        for ((id, tracker) in TrackerHub.trackers) {
            if (ALL_TRACKERS in ids || id in ids) tracker.onOpen(event)
        }
    }

    /** Plays the animation from its start. */
    @JvmStatic
    fun playFromStart(view: LottieAnimationView) {
        view.progress = 0f
        view.playAnimation()
    }
}
