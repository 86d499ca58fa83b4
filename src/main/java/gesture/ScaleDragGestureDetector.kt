/*
 * Wraps a ScaleGestureDetector that is built with this object as its listener. It forwards pinch
 * begin, each scale step with its focus point, and pinch end to a ScaleDragGestureListener, and it
 * drops NaN or infinite scale factors. Touch slop and minimum fling velocity come from the
 * device's ViewConfiguration when the object is constructed.
 */
package gesture

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.ViewConfiguration

/**
 * The class is to notify listeners of scaling and drag gestures detected on a view.
 */
class ScaleDragGestureDetector(
    context: Context,
    val scaleDragGestureListener: ScaleDragGestureListener
) : ScaleGestureDetector.OnScaleGestureListener {

    val scaleGestureDetector: ScaleGestureDetector =
        ScaleGestureDetector(context, this)

    var velocityTracker: VelocityTracker? = null
    var isDragging = false
    val touchSlop: Float
    val minimumFlingVelocity: Float

    var pointerCount: Int = 0

    var lastX = 0f
    var lastY = 0f

    var activePointerId = MotionEvent.INVALID_POINTER_ID
    var isScaling = false

    var lastEventTime: Long = 0

    /**
     * Both values are already scaled to the device's pixel density.
     */
    init {
        val configuration = ViewConfiguration.get(context)
        minimumFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
        touchSlop = configuration.scaledTouchSlop.toFloat()
    }

    /**
     * Returning true marks the step as handled, so the detector measures the next factor from this
     * point; returning false lets it keep accumulating until a valid factor arrives.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val scaleFactor = detector.getScaleFactor()
        // Ignore invalid scale factors.
        if (!java.lang.Float.isNaN(scaleFactor) && !java.lang.Float.isInfinite(scaleFactor)) {
            val focusX = detector.getFocusX()
            val focusY = detector.getFocusY()
            scaleDragGestureListener.onScale(scaleFactor, focusX, focusY)
            return true
        }
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        scaleDragGestureListener.onScaleBegin()
        // Returning true tells the detector to go on reporting this gesture.
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        scaleDragGestureListener.onScaleEnd()
    }
}
