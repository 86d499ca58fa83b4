package io.ixteto.lib.element

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnNextLayout
import app.editor.ui.ViewContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The layer over the video preview that holds the placed elements: a [source] image (a transparent
 * canvas of the preview's size) under the element views, which are added above it.
 */
class PhotoEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val source: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        adjustViewBounds = true
    }

    init {
        addView(source, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * The layer drawn into a bitmap (the source image with the elements over it) once it is laid
     * out. Written in the form its resume frame ([ViewContinuation]) re-enters: the first call waits
     * for a pending layout, the resumed one draws; a layer of no size fails.
     */
    fun captureBitmap(continuation: Continuation<Any?>): Any? {
        val frame = if (continuation is ViewContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.apply { label -= Int.MIN_VALUE }
        } else {
            ViewContinuation(this, continuation)
        }
        if (frame.label == 0) {
            frame.view = this
            frame.label = 1
            if (!isLaidOut || isLayoutRequested) {
                doOnNextLayout { frame.resumeWith(Result.success(Unit)) }
                return COROUTINE_SUSPENDED
            }
        }
        val view = frame.view
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }
}
