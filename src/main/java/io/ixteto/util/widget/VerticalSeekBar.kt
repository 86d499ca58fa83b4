/*
 * Turns the stock horizontal seek bar upright by swapping its measured width and height, drawing
 * it turned a quarter turn, and mapping touch height to progress so the top end is max.
 */
package io.ixteto.util.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class VerticalSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs, 0) {
    override fun onDraw(c: Canvas) {
        // Rotating by -90 degrees and then shifting by -height puts the start of the track at the
        // bottom edge.
        c.rotate(-90f)
        c.translate(-height.toFloat(), 0f)

        super.onDraw(c)
    }

    // Width and height are swapped so the horizontal bar can be drawn rotated.
    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(h, w, oldh, oldw)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                // With max 100 and height 400, a touch at y 100 gives 100 - 25 = 75.
                progress = max - (max * event.y / height).toInt()
                // Re-layout the rotated track so the thumb follows the new progress.
                super.onSizeChanged(height, width, 0, 0)
            }
            else -> {
            }
        }
        return true
    }
}
