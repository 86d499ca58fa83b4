package app.player

import android.view.GestureDetector
import android.view.MotionEvent
import io.ixteto.ui.customview.FeedTouchView

/**
 * The feed touch view's gestures: a single tap clicks the view (its click listener toggles
 * playback), a double tap goes to the view's listener, which likes the video. The time of the last
 * tap is kept on the view.
 */
class GestureAdapter(private val view: FeedTouchView) : GestureDetector.SimpleOnGestureListener() {

    // Claiming the down event lets the detector see the rest of the gesture.
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        view.lastEventTime = e.eventTime
        return view.performClick()
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        view.lastEventTime = e.eventTime
        view.listener?.onDoubleTap(e.x, e.y)
        return true
    }
}
