/*
 * Adds swipe-to-dismiss dragging to a zoomable PhotoView. dispatchTouchEvent follows a one-finger
 * vertical drag at scale 1, moving and shrinking the view and reporting drag progress to the
 * PhotoViewListener. On release it either asks the listener to dismiss or animates back and
 * reports a restore. A second finger leaves drag mode and snaps the view back, and every event
 * still goes on to PhotoView's own handling.
 */
package io.ixteto.util.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import cv.PhotoViewListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import com.github.chrisbanes.photoview.PhotoView as ZoomImageView

class CustomPhotoView(context: Context, attrs: AttributeSet?) : ZoomImageView(context, attrs, 0) {

    private val scaledTouchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop.toFloat() }
    /**
     * 260 dp in pixels; releasing with a vertical translation beyond this in either direction
     * counts as a dismiss.
     */
    private val dismissEdge by lazy { 260f * resources.displayMetrics.density }

    private var startX = 0f
    private var startY = 0f
    private var singleTouchMode = true
    private var dragStartY = 0f
    private var listener: PhotoViewListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.actionMasked
        when {
            // A second finger stops drag tracking until the gesture ends, and position and scale
            // animate back to normal.
            action == MotionEvent.ACTION_POINTER_DOWN -> {
                setSingleTouch(false)
                animate().translationX(0f)
                    .translationY(0f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .start()
            }
            action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL -> {
                setAllowParentInterceptOnEdge(true)
                setSingleTouch(true)

                dragStartY = 0f
                startX = 0f
                startY = 0f
                if (abs(translationY) > dismissEdge) {
                    listener?.attemptDismiss(this)
                } else {
                    // Signed ratio of translation to height, capped at 1 above only, so an upward
                    // release passes a negative value.
                    val progress = min(1f, translationY / height)
                    listener?.restoreFromGesture(this, progress)
                    animate().translationX(0f)
                        .translationY(0f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(200)
                        .start()
                }
            }
            ev != null && action == MotionEvent.ACTION_MOVE -> {
                // Dragging only happens with one finger and while the image is not zoomed.
                if (singleTouchMode && scale == 1f) {
                    // Zero marks an unset anchor, so the first move event records the raw touch
                    // position.
                    if (startX == 0f) {
                        startX = ev.rawX
                    }
                    if (startY == 0f) {
                        startY = ev.rawY
                    }
                    val dx = ev.rawX - startX
                    val dy = ev.rawY - startY
                    // The drag locks in once vertical movement passes the touch slop; storing plus
                    // or minus the slop as the start makes the offset begin at zero instead of
                    // jumping by the slop.
                    if (dragStartY == 0f) {
                        when {
                            dy > scaledTouchSlop -> {
                                dragStartY = scaledTouchSlop
                            }
                            dy < -scaledTouchSlop -> {
                                dragStartY = -scaledTouchSlop
                            }
                        }
                    }
                    if (dragStartY != 0f) {
                        val offsetY = dy - dragStartY
                        // Stops the parent from taking over the gesture at image edges until the
                        // finger lifts.
                        setAllowParentInterceptOnEdge(false)
                    translationX = dx / 2
                    translationY = offsetY
                        // Distance as a fraction of height in 0..1 whatever the direction, e.g.
                        // 500 px on a 2000 px view gives 0.25.
                        val progress = abs(
                            max(
                                -1f,
                                min(1f, offsetY / height)
                            )
                        )
                        // Shrinks with progress but never below 60 percent, so progress 0.25 gives
                        // scale 0.75.
                        val scale = 1 - min(0.4f, progress)
                    scaleX = scale
                    scaleY = scale
                        listener?.onDragProgress(this, progress)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setListener(listener: PhotoViewListener?) {
        this.listener = listener
    }

    private fun setSingleTouch(value: Boolean) {
        singleTouchMode = value
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running snap-back animation once the view leaves the window.
        animate().cancel()
    }
}
