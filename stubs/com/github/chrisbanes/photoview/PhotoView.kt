// Stand-in for PhotoView (com.github.chrisbanes:PhotoView; only JitPack serves it): an image view that
// zooms with two fingers between 1x and 3x, pans while zoomed, and tells its parent whether it may take a
// drag over at an image edge.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle) {

    private val zoom = Matrix()
    private var allowParentInterceptOnEdge = true
    private var lastX = 0f
    private var lastY = 0f

    /** The current zoom, 1 when the image is shown whole. */
    var scale: Float = 1f
        private set

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val next = (scale * detector.scaleFactor).coerceIn(1f, 3f)
            zoom.postScale(next / scale, next / scale, detector.focusX, detector.focusY)
            scale = next
            if (scale == 1f) zoom.reset()
            applyZoom()
            return true
        }
    })

    fun setAllowParentInterceptOnEdge(allow: Boolean) {
        allowParentInterceptOnEdge = allow
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(scale > 1f || !allowParentInterceptOnEdge)
            }
            MotionEvent.ACTION_MOVE -> if (scale > 1f && !scaleDetector.isInProgress) {
                zoom.postTranslate(event.x - lastX, event.y - lastY)
                applyZoom()
                lastX = event.x
                lastY = event.y
            }
        }
        return true
    }

    private fun applyZoom() {
        scaleType = ScaleType.MATRIX
        val base = Matrix()
        drawable?.let {
            // The whole image fitted in the view, centred, then the user's zoom over it.
            val fit = minOf(width.toFloat() / it.intrinsicWidth, height.toFloat() / it.intrinsicHeight)
            base.postScale(fit, fit)
            base.postTranslate((width - it.intrinsicWidth * fit) / 2, (height - it.intrinsicHeight * fit) / 2)
        }
        base.postConcat(zoom)
        imageMatrix = base
    }
}
