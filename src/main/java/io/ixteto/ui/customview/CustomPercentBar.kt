/*
 * Segmented progress bar with a percentage label under each segment. onMeasure splits the width
 * into segments, builds the background path and labels, and fits the text size. updateSegments
 * turns percentage into the filled path, and onDraw paints the background, then the fill clipped
 * to it, then the labels. The percentage setter clamps, rebuilds and redraws, and
 * onAnimationUpdate feeds animator values through it. segmentWidth is 0 until the first measure,
 * so a fill set earlier draws nothing until then.
 */
package io.ixteto.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.ceil
import app.player.PercentBarListener
import io.ixteto.th.R.styleable as AttrStyleables
import androidx.core.content.res.ResourcesCompat

class CustomPercentBar : View, GestureDetector.OnGestureListener,
    ValueAnimator.AnimatorUpdateListener {

    private var percentValue = 0f

    /** The filled share, under the name the sign-up pager reads it by. */
    val progress: Float
        get() = percentage

    /**
     * Setting clamps to 0..1 (1.3 becomes 1), rebuilds the filled path and redraws.
     */
    var percentage: Float
        get() = percentValue
        set(value) {
            percentValue = value.coerceIn(0f, 1f)
            updateSegments()
            invalidate()
        }

    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
    }

    private val filledPath = Path()
    private val backgroundPath = Path()

    private var measuredWidth = 0f
    private var segmentCount = 1
    private var segmentWidth = 0f
    private var segmentGap = 20
    private var barHeight = 20f
    private var backgroundColor = Color.GRAY
    private var fillColor = Color.BLUE
    private var activeTextColor = Color.BLACK
    private var inactiveTextColor = Color.BLACK
    private var cornerRadius = 0f
    private var textSize = 0f
    private var textHeight = 0
    private var textBaselineY = 0f
    private var halfSegmentWidth = 0f

    private val labels = ArrayList<String>()
    private val labelWidths = ArrayList<Float>()

    private var labelMargin = 10f
    private var fontResId = -1

    private var filledSegments = 0f
    private var lastSegmentWidth = 0f

    /**
     * onAnimationUpdate casts animatedValue to Float, so callers must give this animator float
     * values.
     */
    val animator = ValueAnimator().apply {
        addUpdateListener(this@CustomPercentBar)
    }

    private val textBounds = Rect()
    private val percentFormat = DecimalFormat("0.#").apply {
        roundingMode = RoundingMode.DOWN
    }

    // The listener is not kept; reads always return null.
    var listener: PercentBarListener?
        get() = null
        set(value) {}

    private val gestureDetector = GestureDetector(context, this)

    /**
     * Counts below 1 become 1, which keeps the divisions by segmentCount in onMeasure and
     * updateSegments away from zero.
     */
    var segment: Int
        get() = segmentCount
        private set(value) {
            segmentCount = if (value < 1) 1 else value
        }

    private var _animationDuration = 200
        set(value) {
            field = if (value < 0) 0 else value
        }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        if (attributeSet != null) {
            val typedArray =
                context.obtainStyledAttributes(attributeSet, AttrStyleables.percentBar)
            backgroundColor = typedArray.getColor(1, Color.GRAY)
            fillColor = typedArray.getColor(4, Color.BLUE)
            // Written to the backing field, so no path work runs before the view has a size.
            percentValue = typedArray.getFloat(3, 0f)
            _animationDuration = typedArray.getInt(0, 200)
            segment = typedArray.getInt(8, 1)
            cornerRadius = typedArray.getDimension(5, 0f)
            segmentGap = typedArray.getDimensionPixelSize(7, 20)
            barHeight = typedArray.getDimension(6, 20f)
            labelMargin = typedArray.getDimension(10, 10f)
            textSize = typedArray.getDimension(11, 0f)
            activeTextColor = typedArray.getColor(9, Color.BLACK)
            inactiveTextColor = typedArray.getColor(13, Color.BLACK)
            fontResId = typedArray.getResourceId(2, -1)
            typedArray.recycle()
        }
        textPaint.typeface = when (fontResId) {
            -1 -> Typeface.defaultFromStyle(Typeface.NORMAL)
            else -> Typeface.create(ResourcesCompat.getFont(context, fontResId), Typeface.NORMAL)
        }
        if (textSize != 0f) {
            textPaint.textSize = textSize
        }
        animator.duration = _animationDuration.toLong()
    }

    private fun updateSegments() {
        // Example with 3 segments: 0.5 gives position 1.5, so 2 segments are filled, the first
        // full and the second half wide; 2/3 gives exactly 2.0 and both are full; 0 leaves the
        // loop empty.
        val segmentPos = percentage * segmentCount
        filledSegments = ceil(segmentPos.toDouble()).toFloat()
        lastSegmentWidth = if (filledSegments == segmentPos) {
            segmentWidth
        } else {
            (segmentPos - segmentPos.toInt()) * segmentWidth
        }

        filledPath.reset()
        for (i in 1..filledSegments.toInt()) {
            val left = (i - 1) * (segmentWidth + segmentGap)
            val right = if (i < filledSegments) left + segmentWidth else left + lastSegmentWidth
            filledPath.addRoundRect(left, 0f, right, barHeight, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        filledPath.close()
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        percentage = valueAnimator.animatedValue as Float
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()

        fillPaint.color = backgroundColor
        canvas.translate(0f, paddingTop.toFloat())
        canvas.drawPath(backgroundPath, fillPaint)
        fillPaint.color = fillColor
        // Clipping to the background keeps the fill inside the rounded segment shapes.
        canvas.clipPath(backgroundPath)
        canvas.drawPath(filledPath, fillPaint)

        canvas.restore()
        // Locked against the label rebuild in onMeasure.
        synchronized(this) {
            canvas.save()
            canvas.translate(0f, textBaselineY)

            var labelWidth = 0f
            val filledSeg = filledSegments.toInt()

            // Each translation is relative to the previous label and puts each label's centre
            // under its segment's centre. Example with segment width 100 and gap 20: a 30-wide
            // first label starts at 35 (centre 50), and a 40-wide second moves by 120 - 5 to 150
            // (centre 170).
            for (i in labels.indices) {
                if (i == 0) {
                    canvas.translate(halfSegmentWidth - (labelWidths[i] - labelWidth) / 2, 0f)
                } else {
                    canvas.translate(2 * halfSegmentWidth + segmentGap - (labelWidths[i] - labelWidth) / 2, 0f)
                }
                labelWidth = labelWidths[i]
                // Only the label of the last filled segment is highlighted; with nothing filled,
                // none is.
                textPaint.color = if (i == filledSeg - 1) activeTextColor else inactiveTextColor
                canvas.drawText(labels[i], 0f, 0f, textPaint)
            }

            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        // Example: width 340, 3 segments and gap 20 give (340 - 40) / 3 = 100 per segment.
        segmentWidth = (measuredWidth - (segmentCount - 1) * segmentGap) / segmentCount

        backgroundPath.reset()
        for (i in 1..segmentCount) {
            val left = (i - 1) * (segmentWidth + segmentGap)
            val right = left + segmentWidth

            if (i == 1) {
                halfSegmentWidth = (right - left) / 2
            }

            backgroundPath.addRoundRect(left, 0f, right, barHeight, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        backgroundPath.close()

        updateSegments()

        // Resets to the configured size first, so a shrink from an earlier pass is not applied
        // twice.
        if (textSize != 0f && textPaint.textSize != textSize) {
            textPaint.textSize = textSize
        }
        // The width of 99.9% is the yardstick; if it is wider than a segment, the text size scales
        // by segmentWidth / width, and the height is then measured from 0 instead.
        textPaint.getTextBounds("99.9%", 0, "99.9%".length, textBounds)
        val width = textBounds.right - textBounds.left
        if (width > segmentWidth) {
            textPaint.textSize = textPaint.textSize * segmentWidth / width
            textPaint.getTextBounds("0", 0, 1, textBounds)
        }

        textHeight = textBounds.bottom - textBounds.top

        synchronized(this) {
            labels.clear()
            labelWidths.clear()

            for (i in 1..segmentCount) {
                // DecimalFormat 0.# with DOWN rounding: 3 segments give 33.3%, 66.6% and 100%.
                labels.add(percentFormat.format(i * 100f / segmentCount) + "%")
                labelWidths.add(textPaint.measureText(labels[i - 1]))
            }

            // The baseline sits labelMargin below the bar, offset by half of the text size plus
            // the descent.
            textBaselineY = paddingTop + barHeight + labelMargin + (textPaint.textSize + textPaint.descent()) / 2
        }

        // Width comes from the spec size whatever its mode; height is the bar, margin and text
        // height plus padding.
        val measuredHeight = paddingTop + barHeight + labelMargin + textHeight + paddingBottom
        setMeasuredDimension(measuredWidth.toInt(), measuredHeight.toInt())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        event.x
        return true
    }

    /**
     * Returning true from onDown lets the detector keep the gesture, so onTouchEvent consumes the
     * whole touch stream.
     */
    override fun onDown(event: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        motionEvent: MotionEvent?,
        motionEvent1: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(motionEvent: MotionEvent) {}

    override fun onScroll(
        motionEvent: MotionEvent?,
        motionEvent1: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(motionEvent: MotionEvent) {}
}
