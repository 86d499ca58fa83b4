/*
 * Draws a row of time labels for a scrolling trim timeline, with currentPosition pinned at half
 * the screen width and earlier times to its left. frameDuration sets the scale by mapping onto
 * pixelExtent pixels, and its setter refreshes msPerPixel and pixelsPerMs, which onDraw and
 * drawTicks read. onDraw picks a label interval with getIntervalMs and walks times from near the
 * left edge. It hands each time to drawTicks, which writes an mm:ss label or a frame count, plus a
 * dot halfway to the next time. Touches are not consumed.
 */
package io.ixteto.lib.trimming

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.display.DisplayUtils
import io.ixteto.th.R.styleable as ViewStyleables
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class SegmentTimelineView constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val labelPaint: TextPaint
    private val textHeight: Float
    /**
     * Smallest free space in pixels needed next to each label; getIntervalMs widens the interval
     * until this much space is left.
     */
    private val minLabelGap: Int

    var frameDuration = 1000L
        set(value) {
            field = value
            // Both scale factors are recomputed together because every x position depends on them;
            // e.g. 1000 ms over 90 px gives about 11.1 ms per pixel and 0.09 px per ms.
            msPerPixel = frameDuration / pixelExtent.toFloat()
            pixelsPerMs = pixelExtent.toFloat() / frameDuration
            invalidate()
        }

    /**
     * Times beyond this value get neither a label nor a dot, so 0 leaves only the label at time 0.
     */
    var maxDuration = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Time in ms shown at the screen centre; changing it scrolls the labels.
     */
    var currentPosition = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Half of the whole display width, not of this view, read on first use and cached, so a later
     * change of display width is not picked up.
     */
    private val halfScreenPixelLazy = lazy<Int> { (Resources.getSystem().displayMetrics.widthPixels / 2) }
    private val halfScreenPixel
        get() = halfScreenPixelLazy.value

    private val halfScreenDuration
        get() = halfScreenPixel * msPerPixel

    private val pixelExtent: Int
    private val timeLabelWidth: Float
    private var pixelsPerMs: Float
    private var msPerPixel: Float

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            ViewStyleables.SegmentTimelineView
        )
        labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = typedArray.getColor(
                2,
                Color.WHITE
            )
            textSize = typedArray.getDimension(
                3,
                DEFAULT_TEXT_SIZE
            )
        }
        // Full glyph height, used both as the view height and as the text baseline, so labels sit
        // on the bottom edge.
        textHeight = abs(labelPaint.descent() - labelPaint.ascent())
        val pixelExtent = typedArray.getDimensionPixelSize(
            0,
            DEFAULT_HEIGHT
        )
        this.minLabelGap = typedArray.getDimensionPixelSize(
            1,
            DEFAULT_MIN_GAP
        )
        // One frameDuration spans 9/16 of the height attribute; e.g. 32 px gives 18 px.
        this.pixelExtent = pixelExtent * 9 / 16
        // Width reserved per label in getIntervalMs, measured from a sample mm:ss string.
        this.timeLabelWidth = labelPaint.measureText("00:00")
        this.msPerPixel = frameDuration.toFloat() / this.pixelExtent
        this.pixelsPerMs = this.pixelExtent / frameDuration.toFloat()
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val layoutParams = layoutParams
        // Shrinks the view to exactly one line of text, overriding the height given in layout.
        layoutParams.height = textHeight.toInt()
        setLayoutParams(layoutParams)
    }

    /**
     * Never consumes touches, so they go on to whatever handles them behind this view.
     */
    override fun onTouchEvent(event: MotionEvent?) = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Time at the left screen edge; near the start it is small or negative, which sends
        // drawing to time 0.
        val deltaStart = currentPosition - halfScreenDuration
        val intervalMs = getIntervalMs()
        // First tick time, placed a little before the left edge of the view
        val startTimeMs: Number = if (deltaStart > 1000f) {
            // Over a second, start one interval before the last multiple below the edge:
            // deltaStart 6000 with interval 2000 gives 3 * 2000 - 2000 = 4000. Otherwise the edge
            // second is rounded to an odd number and stepped back, e.g. 6500 with 500 ms gives
            // 7000 - 1000 = 6000.
            if (intervalMs > 1000f) {
                (deltaStart / intervalMs).toInt() * intervalMs - intervalMs
            } else if (intervalMs >= 1000f) {
                (((deltaStart.toInt() / 1000 + 1.0) / 2.0).roundToInt() * 2 - 1) * 1000 - intervalMs
            } else {
                (((deltaStart.toInt() / 1000 + 1.0) / 2.0).roundToInt() * 2 - 1) * 1000 - 1000
            }
        } else {
            0
        }
        var currentTime = startTimeMs.toFloat().coerceAtLeast(0f)
        while (true) {
            // Screen centre plus the time's offset from currentPosition in pixels, e.g. 500 ms
            // later at 0.1 px/ms lands 50 px right of centre.
            val primaryTick = if (currentPosition >= currentTime) {
                halfScreenPixel - (currentPosition - currentTime) * pixelsPerMs
            } else {
                halfScreenPixel + (currentTime - currentPosition) * pixelsPerMs
            }
            // Stops at the right edge of the view or past maxDuration; ticks left of the view are
            // still drawn at negative x.
            if (primaryTick >= width || currentTime > maxDuration) {
                break
            }

            drawTicks(
                canvas,
                labelPaint,
                currentTime,
                primaryTick,
                labelPaint.measureText("•"),
                textHeight
            )

            currentTime += intervalMs
        }
    }

    /**
     * Rounds to whole ms and pads minutes and seconds to two digits, e.g. 65400 ms gives 01:05;
     * 100 or more minutes print in full.
     */
    private fun formatTime(timeMs: Float): String {
        val duration = timeMs.roundToLong()
        val minutes = MILLISECONDS.toMinutes(duration)
        val seconds = MILLISECONDS.toSeconds(duration - MINUTES.toMillis(minutes))
        return buildString {
            if (minutes < 10) append('0')
            append(minutes)
            append(":")
            if (seconds < 10) append('0')
            append(seconds)
        }
    }

    /**
     * Returns the smallest step whose pixel span leaves minLabelGap beside one label, e.g. at 0.1
     * px/ms with a 30 px label and 14 px gap, 500 ms gives 50 - 30 = 20 px, the first that fits.
     * Steps are 1, 2, 5, 10 and 15 frames at 30 fps, then whole seconds, with 20 s as fallback.
     */
    private fun getIntervalMs(): Float {
        return when {
            pixelsPerMs * 33.333332f - timeLabelWidth >= minLabelGap -> 33.333332f
            pixelsPerMs * 66.666664f - timeLabelWidth >= minLabelGap -> 66.666664f
            pixelsPerMs * 166.66666f - timeLabelWidth >= minLabelGap -> 166.66666f
            pixelsPerMs * 333.3333f - timeLabelWidth >= minLabelGap -> 333.3333f
            pixelsPerMs * 499.99997f - timeLabelWidth >= minLabelGap -> 499.99997f
            pixelsPerMs * 1_000f - timeLabelWidth >= minLabelGap -> 1_000f
            pixelsPerMs * 2_000f - timeLabelWidth >= minLabelGap -> 2_000f
            pixelsPerMs * 3_000f - timeLabelWidth >= minLabelGap -> 3_000f
            pixelsPerMs * 5_000f - timeLabelWidth >= minLabelGap -> 5_000f
            pixelsPerMs * 10_000f - timeLabelWidth >= minLabelGap -> 10_000f
            pixelsPerMs * 15_000f - timeLabelWidth >= minLabelGap -> 15_000f
            else -> 20_000f
        }
    }

    private fun drawTicks(
        canvas: Canvas,
        p: Paint,
        timeMs: Float,
        x: Float,
        dotWidth: Float,
        y: Float
    ) {
        val interval = getIntervalMs()
        // Whole-second intervals label only ticks at exact multiples of the interval; sub-second
        // intervals label every tick.
        if (interval % 1000f == 0f) {
            if (timeMs % interval == 0f) {
                val label = formatTime(timeMs)
                canvas.drawText(label, x - p.measureText(label) / 2, y, p)
            }
        } else {
            // Ticks on a whole second show mm:ss, the rest show their frame within that second.
            if (timeMs.roundToInt() % 1000 == 0) {
                val label = formatTime(timeMs)
                canvas.drawText(label, x - p.measureText(label) / 2, y, p)
            } else {
                // Sub-second ticks are labeled with a frame count at 30 fps
                val frameStartMs = timeMs.let {
                    // Milliseconds past the last whole second; e.g. 1500 gives 1500 % 1000 = 500,
                    // which at 30 fps becomes 15f, while times up to 1000 are used as they are.
                    if (it <= 1000) it else it % ((it.roundToInt() / 1000) * 1000)
                }
                val roundToSecFrameCount = (frameStartMs / 1000f) * 30
                val label = "${roundToSecFrameCount.roundToInt()}f"
                canvas.drawText(label, x - p.measureText(label) / 2, y, p)
            }
        }
        // Dot half an interval after this tick, drawn only if it fits in the view and stays within
        // maxDuration.
        val nextPortion = x + (interval / 2) * pixelsPerMs
        if (nextPortion <= width && timeMs + (interval / 2) <= maxDuration) {
            canvas.drawText("•", nextPortion - dotWidth / 2, y, p)
        }
    }

    companion object {
        /**
         * Defaults used when the styled attributes are not set.
         */
        val DEFAULT_TEXT_SIZE: Float = 7 * DisplayUtils.displayMetrics.density
        val DEFAULT_HEIGHT: Int = DisplayUtils.dpToPx(18)
        val DEFAULT_MIN_GAP: Int = DisplayUtils.dpToPx(14)
    }
}
