/*
 * Turns touches on the segment strip into trim drags, timeline scrolls, flings and taps for the
 * trimming dialog. Once a detector is set, each event first goes to its scale detector. The
 * detector object also holds the per-gesture state that this view reads and writes across down,
 * move, up and cancel events: active pointer, last position, dragging flag, velocity tracker and
 * down time. Its listener is cast to TrimmingDialog. That dialog's view model receives DragStart,
 * TrimStartDrag, TrimEndDrag, TapEvent and DragEnd, and its binding supplies the SegmentScrollView
 * that is scrolled or flung.
 */
package io.ixteto.lib.trimming

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker

import androidx.appcompat.widget.LinearLayoutCompat

import app.binding.TrimmingScreenBase
import app.editor2.FlingRunnable
import app.editor2.TrimmingDialog
import app.editor2.duration
import events.DragEnd
import events.DragStart
import events.TapEvent
import events.TrimEndDrag
import events.TrimStartDrag

import gesture.ScaleDragGestureDetector

import io.ixteto.ui.ve.editor.trim.model.DragDirection

import kotlin.math.absoluteValue
import kotlin.math.sqrt

import util.magnitude
import app.viewmodel.dispatch

/**
 * A gesture tracking layout that hands its touch events to a [ScaleDragGestureDetector]
 * and turns drags into trim drags or scrolling of the segment ScrollView.
 */
class SegmentGestureView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs, 0) {

    /**
     * Fields such as lastX, isDragging and velocityTracker live on this object, so swapping it in
     * the middle of a gesture loses that gesture's state; while null, onTouchEvent defers to
     * LinearLayoutCompat.
     */
    private var detector: ScaleDragGestureDetector? = null

    fun setDetector(scaleDragDetector: ScaleDragGestureDetector) {
        detector = scaleDragDetector
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event carries no position, so it goes straight to the superclass.
        if (event == null) return super.onTouchEvent(null)
        return detector?.run {
            // The scale detector sees every event, including multi-pointer ones, before the
            // single-pointer filter below.
            scaleGestureDetector.onTouchEvent(event)
            val action = event.actionMasked
            val listener = scaleDragGestureListener
            when (action) {
                // isScaling is set on the first touch and cleared on up or cancel, so it spans the
                // whole gesture, and DragStart reaches the view model before any move is handled.
                MotionEvent.ACTION_DOWN -> {
                    isScaling = true
                    (listener as TrimmingDialog).viewModel.dispatch(DragStart)
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                 -> {
                    isScaling = false
                }
            }
            // Drag and tap handling only runs while exactly one pointer is down, so a pinch never
            // scrolls or trims; a cancel always runs, so the drag ends.
            if (event.pointerCount == 1 || action == MotionEvent.ACTION_CANCEL) {
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        activePointerId = event.getPointerId(0)
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL,
                     -> {
                        activePointerId = MotionEvent.INVALID_POINTER_ID
                    }

                    // When the tracked finger lifts, tracking switches to the other pointer and
                    // the last position is reset to it, so the next move measures from that
                    // finger; with pointers at index 0 and 1, lifting index 0 moves tracking to
                    // index 1.
                    MotionEvent.ACTION_POINTER_UP -> {
                        val index = event.actionIndex
                        val pointerId = event.getPointerId(index)
                        if (pointerId == activePointerId) {
                            val newPointerIndex = if (index == 0) 1 else 0
                            activePointerId = event.getPointerId(newPointerIndex)
                            lastX = event.getX(newPointerIndex)
                            lastY = event.getY(newPointerIndex)
                        }
                    }
                }
                // Falls back to pointer id 0 when no pointer is tracked; the resulting index is
                // stored in pointerCount, which the getX and getY calls below read as a pointer
                // index.
                val pointerIndex = event.findPointerIndex(
                    if (activePointerId != MotionEvent.INVALID_POINTER_ID) activePointerId else 0
                )
                pointerCount = pointerIndex
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The down time is the reference for the 500 ms tap window checked on
                        // ACTION_UP.
                        lastEventTime = System.currentTimeMillis()
                        // Each gesture gets a fresh tracker, recycled and cleared again on up or
                        // cancel.
                        velocityTracker = VelocityTracker.obtain()
                        velocityTracker?.addMovement(event)
                        // If the index is out of range getX throws, and the primary pointer's
                        // position is used instead.
                        lastX = try {
                            event.getX(pointerCount)
                        } catch (e: Exception) {
                            event.x
                        }
                        lastY = try {
                            event.getY(pointerCount)
                        } catch (e: Exception) {
                            event.y
                        }
                        isDragging = false
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val x: Float = try {
                            event.getX(pointerIndex)
                        } catch (e: Exception) {
                            event.x
                        }
                        val y: Float = try {
                            event.getY(pointerCount)
                        } catch (e: Exception) {
                            event.y
                        }
                        val dx = x - lastX
                        val dy = y - lastY
                        // Because lastX and lastY only advance while dragging, dx and dy before
                        // that measure from the down point; once that straight-line distance
                        // reaches touchSlop the gesture stays a drag until the next down, e.g. dx
                        // 6 and dy 8 give 10, a drag when touchSlop is at most 10.
                        if (!isDragging) {
                            isDragging = sqrt((dx * dx + dy * dy).toDouble()) >= touchSlop
                        }
                        if (isDragging) {
                            val lastEventX = lastX
                            val lastEventY = lastY
                            val finalDx = dx
                            val dialog = listener as TrimmingDialog
                            val binding = dialog.binding as TrimmingScreenBase
                            val scrollView = binding.scrollView
                            // While isScrollSettled is false nothing is trimmed or scrolled, yet
                            // the last position still advances below, so that movement is dropped
                            // rather than saved up.
                            if (scrollView.isScrollSettled())
                                scrollView.run {
                                    // The offset is the negated finger movement, clamped so the
                                    // scroll never goes below zero: with scrollX 30 and dx 50,
                                    // offsetX is -30 instead of -50; with dx -20 it is 20.
                                    val offsetX = if (scrollX - finalDx < 0) {
                                        -scrollX
                                    } else {
                                        -finalDx.toInt()
                                    }
                                    when {
                                        // A drag direction the view model already holds takes
                                        // priority; otherwise the point where this move began
                                        // decides whether a start or end handle is grabbed, and
                                        // any other drag scrolls the timeline.
                                        dialog.viewModel.dragDirection.value == DragDirection.START -> {
                                            dialog.viewModel.dispatch(TrimStartDrag(offsetX))
                                        }

                                        dialog.viewModel.dragDirection.value == DragDirection.END -> {
                                            dialog.viewModel.dispatch(TrimEndDrag(offsetX))
                                        }

                                        isTrimEnabledStart(dialog, lastEventX.toInt(), lastEventY.toInt()) -> {
                                            dialog.viewModel.dispatch(TrimStartDrag(offsetX))
                                        }

                                        isTrimEnabledEnd(dialog, lastEventX.toInt(), lastEventY.toInt()) -> {
                                            dialog.viewModel.dispatch(TrimEndDrag(offsetX))
                                        }

                                        else -> post {
                                            // Posted rather than run at once, so the scroll
                                            // happens after this event is handled.
                                            binding.scrollView.scrollBy(offsetX, 0)
                                        }
                                    }
                                }
                            // Updated only after dispatch, so the handle checks above used this
                            // move's starting point.
                            lastX = x
                            lastY = y
                            velocityTracker?.addMovement(event)
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        velocityTracker?.run {
                            if (isDragging) {
                                lastX =
                                    try {
                                        event.getX(pointerIndex)
                                    } catch (e: Exception) {
                                        event.x
                                    }
                                lastY =
                                    try {
                                        event.getY(pointerCount)
                                    } catch (e: Exception) {
                                        event.y
                                    }
                                addMovement(event)
                                // Velocity is computed in pixels per second.
                                computeCurrentVelocity(1000)
                                val vX = xVelocity.absoluteValue
                                val vY = yVelocity.absoluteValue
                                // A fling needs the value magnitude gives for the two speeds to
                                // reach minimumFlingVelocity; the horizontal velocity is negated
                                // to match the sign of offsetX used for moves.
                                if (vX.magnitude(vY) >= minimumFlingVelocity) {
                                    val vXX = -xVelocity
                                    val vYY = yVelocity
                                    (listener as TrimmingDialog).apply {
                                        val scrollView = (binding as TrimmingScreenBase).scrollView
                                        // Flings only when the scroll has settled and no handle
                                        // drag is held by the view model, so releasing a trim
                                        // never flings the timeline.
                                        if (
                                            scrollView.isScrollSettled() &&
                                            viewModel.dragDirection.value == null
                                        ) {
                                            scrollView.post(
                                                FlingRunnable(scrollView, vXX)
                                            )
                                        }
                                    }
                                }
                            } else if (System.currentTimeMillis() - lastEventTime <= 500L) {
                                // A release without a drag within 500 ms of the down counts as a
                                // tap, sent with the release position and only when it lies below
                                // the selection view's top.
                                val lastEventXX = event.x
                                val lastEventYY = event.y
                                (listener as TrimmingDialog).apply {
                                    if (lastEventYY > selectionViewTop) {
                                        viewModel.dispatch(TapEvent(lastEventXX, lastEventYY))
                                    }
                                }
                            }
                            // The tracker is recycled on every up, whether or not a drag happened.
                            recycle()
                        }
                        // DragEnd goes out on every up, pairing with the DragStart sent on the
                        // down.
                        velocityTracker = null
                        (listener as TrimmingDialog).viewModel.dispatch(DragEnd)
                    }

                    // Cancel ends the gesture like an up but sends no fling or tap.
                    MotionEvent.ACTION_CANCEL -> {
                        velocityTracker?.recycle()
                        velocityTracker = null
                        (listener as TrimmingDialog).viewModel.dispatch(DragEnd)
                    }
                }
            }
            // Every event is consumed once a detector exists, so the superclass never handles
            // these touches.
            true
        } ?: super.onTouchEvent(event)
    }

    /**
     * Whether a touch at ([x], [y]) below the selection view lies within one handle width
     * before the start of the selected segment.
     */
    private fun isTrimEnabledStart(dialog: TrimmingDialog, x: Int, y: Int): Boolean {
        val viewModel = dialog.viewModel
        if (viewModel.selectedSegmentId == null || y <= dialog.selectionViewTop) return false
        // If the selected id is no longer in the list, no handle can be grabbed.
        val segment = viewModel.getVideos().firstOrNull { it.id == viewModel.selectedSegmentId } ?: return false
        val index = viewModel.getVideos().indexOf(segment)
        // Converts the x pixel to timeline time: time per pixel times the distance from the
        // timeline offset, plus the time already scrolled; timePerPixel 10, x 150, offset 50 and
        // scrolledTime 2000 give 3000.
        val time = (viewModel.timePerPixel * (x - viewModel.timelineOffset.value) + viewModel.scrolledTime).toInt()
        var segmentStart = 0L
        // The selected segment starts at the summed durations of the segments before it, e.g. 2000
        // and 3000 give 5000.
        for (info in viewModel.getVideos().take(index)) {
            segmentStart += info.duration
        }
        // The handle width expressed in time; with timePerPixel 10 and handleWidth 30 it is 300,
        // so the example above accepts 4700 to 5000, both ends inclusive.
        val handleTime = (viewModel.timePerPixel * viewModel.handleWidth.value).toInt()
        val position = time.toLong()
        return segmentStart - handleTime <= position && position <= segmentStart
    }

    /**
     * Whether a touch at ([x], [y]) below the selection view lies within one handle width
     * after the end of the selected segment.
     */
    private fun isTrimEnabledEnd(dialog: TrimmingDialog, x: Int, y: Int): Boolean {
        val viewModel = dialog.viewModel
        if (viewModel.selectedSegmentId == null || y <= dialog.selectionViewTop) return false
        val segment = viewModel.getVideos().firstOrNull { it.id == viewModel.selectedSegmentId } ?: return false
        val index = viewModel.getVideos().indexOf(segment)
        val time = (viewModel.timePerPixel * (x - viewModel.timelineOffset.value) + viewModel.scrolledTime).toInt()
        var segmentEnd = 0L
        // take(index + 1) includes the selected segment itself, so the sum is its end time.
        for (info in viewModel.getVideos().take(index + 1)) {
            segmentEnd += info.duration
        }
        val handleTime = (viewModel.timePerPixel * viewModel.handleWidth.value).toInt()
        val position = time.toLong()
        // The end zone lies just after the end, mirroring the start zone that lies just before the
        // start.
        return segmentEnd <= position && position <= segmentEnd + handleTime
    }
}
