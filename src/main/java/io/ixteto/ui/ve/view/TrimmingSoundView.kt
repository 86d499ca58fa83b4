/*
 * Draws a speaker icon centered in a view that is half the screen width minus a selection bar
 * width, picking the muted or unmuted drawable from muted. The icon bounds are computed lazily
 * from the view's size when onLayout first reads them, and are then kept. A release inside the
 * icon calls onSoundClick, and taps within 250 ms of the last one are ignored. The view never
 * changes muted itself; only setMute does.
 */
package io.ixteto.ui.ve.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.display.DisplayUtils
import io.ixteto.th.R

class TrimmingSoundView(context: Context, attributeSet: AttributeSet?) : View(
    context,
    attributeSet,
    0
) {

    private val soundSize: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.default_mute_sound_image_size)
    }

    /**
     * Fixed at first read: for example, a width of 200 and an icon of 48 give a left of 76, and
     * later size changes do not move the icon.
     */
    private val soundLeft: Int by lazy { (width - soundSize) / 2 }

    private val soundTop: Int by lazy { (height - soundSize) / 2 }

    private val soundRect: Rect by lazy {
        Rect(soundLeft, soundTop, soundLeft + soundSize, soundTop + soundSize)
    }

    var muted: Boolean = false
        private set

    private val silenceOffDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_sound_off)
    }

    private val silenceDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_sound)
    }

    private val selectionBarWidth: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.timeline_selection_bar_width)
    }

    var onSoundClick: () -> Unit = {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (muted) {
            silenceOffDrawable?.draw(canvas)
        } else {
            silenceDrawable?.draw(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        silenceDrawable?.bounds = soundRect
        silenceOffDrawable?.bounds = soundRect
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width ignores the parent's spec; for example, a 1080 px screen and a 4 px bar give 536
        // px. Height takes the spec's size.
        setMeasuredDimension(
            DisplayUtils.displayMetrics.widthPixels / 2 - selectionBarWidth,
            View.MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    private var lastClickTime: Long = 0

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Within 250 ms of the last accepted click every event is refused, down events included.
        if (System.currentTimeMillis() - lastClickTime <= 250) {
            return false
        }

        event ?: return false

        if (soundRect.contains(event.x.toInt(), event.y.toInt())) {
            if (event.action == MotionEvent.ACTION_UP) {
                lastClickTime = System.currentTimeMillis()
                onSoundClick.invoke()
            }
            // Consuming the down event inside the icon is what lets the matching up event reach
            // this view.
            return true
        }

        return false
    }

    fun setMute(value: Boolean) {
        muted = value
        invalidate()
    }

    companion object {
        /** The sound icon's size and place in [view], for the view's helpers (TrimmingSoundSupplier). */
        fun thumbSize(view: TrimmingSoundView): Int = view.soundSize

        fun thumbLeft(view: TrimmingSoundView): Int = view.soundLeft

        fun thumbTop(view: TrimmingSoundView): Int = view.soundTop
    }
}
