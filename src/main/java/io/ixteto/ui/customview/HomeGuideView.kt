/*
 * Draws a colored overlay with a cut-out shape, guidePath, and reports single taps to its click
 * listener. Collapsed, it fills its bounds with the fill color. Expanded, it fills only outside
 * the shape, then paints the shape with a fill that fades out and an outline that fades in as
 * progress goes from 0 to 1. guidePath is built by outside code, bounds come from the last measure
 * pass, and every touch goes to a GestureDetector.
 */
package io.ixteto.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import io.ixteto.R
import java.lang.ref.WeakReference

class HomeGuideView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0),
    GestureDetector.OnGestureListener {

    /* ---------- State ---------- */

    @JvmField var expanded = false
    private var viewWidth = 0

    private val bounds = RectF()

    /** Screen rect of the guide. */
    val guideRectOnScreen = RectF()

    /** Progress [0..1] of the highlight and stroke alpha blend. */
    var progress: Float = 0f
        set(value) {
            field = value
            // Every change redraws the view, so animating progress animates the fades. Changing
            // expanded alone schedules no redraw.
            invalidate()
        }

    /* ---------- Paths ---------- */

    /** Highlight hole path. */
    @JvmField val guidePath = Path()

    /* ---------- Paints ---------- */

    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
    }

    private val highlightPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /* ---------- Dimensions / Styles ---------- */

    private var fillColor = 0
    private var backgroundColor = 0
    private var strokeColor = 0
    @JvmField var guideRadius = 60f
    private var strokeWidth = 5f

    // Precomputed RGB (alpha stripped) for color lerp
    private val fillRgb: Int
    private val strokeRgb: Int

    /** Linear-interpolate alpha between [from] (progress=0) and [to] (progress=1). */
    fun blendColor(from: Int, progress: Float, to: Int): Int {
        // Alpha comes from the top byte of each argument, while red, green and blue always come
        // from from. For example, from alpha 128, to alpha 255 and progress 0.5 give 128 + 0.5 *
        // 127 = 191.5, truncated to 191.
        val fromAlpha = (from shr 24) and 0xFF // from & 0xFF000000 >> 24
        val toAlpha = (to shr 24) and 0xFF
        val newAlpha = (fromAlpha + progress * (toAlpha - fromAlpha)).toInt()
        return (from and 0x00FFFFFF) or (newAlpha shl 24)
    }

    /* ---------- Touch / Gesture ---------- */

    private val touchHelper = GestureDetector(context, this)
    /**
     * Held weakly, so this view does not keep the listener alive. If the listener has been
     * collected, taps do nothing.
     */
    private var clickListenerRef: WeakReference<OnClickListener?> = WeakReference(null)

    @JvmField var touchStartX = 0f
    @JvmField var touchStartY = 0f
    @JvmField var touchCurrentX = 0f
    @JvmField var touchCurrentY = 0f
    @JvmField var lastX = 0f
    @JvmField var lastY = 0f

    @JvmField val innerRect = RectF()
    @JvmField val outerRect = RectF()
    /** The middle target's rectangle (the guide's current touch point). */
    @JvmField val scratchRect = RectF()

    init {
        // Values are read by styleable index, and an absent attribute gives 0. With null attrs,
        // the colors stay 0 and the radius and stroke width keep their initial 60 and 5.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeGuideView)
            fillColor = typedArray.getColor(0, 0)
            backgroundColor = fillColor
            guideRadius = typedArray.getDimension(1, 0f)
            strokeWidth = typedArray.getDimension(3, 0f)
            strokeColor = typedArray.getColor(2, 0)
            typedArray.recycle()
        }
        fillRgb = backgroundColor and 0x00FFFFFF
        strokeRgb = strokeColor and 0x00FFFFFF

        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth
        fillPaint.color = fillColor
        highlightPaint.color = backgroundColor
    }

    /* ---------- Drawing ---------- */

    override fun onDraw(canvas: Canvas) {
        if (expanded) {
            // The clip is saved and restored so that only the outside fill is limited by it. The
            // shape's fill and outline below are drawn unclipped.
            canvas.save()

            // Lerp highlight alpha with progress
            highlightPaint.color = blendColor(backgroundColor, progress, fillRgb)

            // Background outside hole
            canvas.clipPath(guidePath, Region.Op.DIFFERENCE)
            canvas.drawRect(bounds, fillPaint)
            canvas.restore()

            // Hole fill and stroke
            canvas.drawPath(guidePath, highlightPaint)
            // The shape's fill fades from the background alpha down to 0, because fillRgb has zero
            // alpha. The outline fades the other way, from alpha 0 at progress 0 up to
            // strokeColor's alpha at 1.
            strokePaint.color = blendColor(strokeRgb, progress, strokeColor)
            canvas.drawPath(guidePath, strokePaint)
        } else {
            // Collapsed: solid fillColor background only
            canvas.drawRect(bounds, fillPaint)
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // onTouchEvent never calls View's own touch handling, so this single-tap callback is the
        // only place the listener is reached.
        clickListenerRef.get()?.onClick(this)
        return true
    }

    /* ---------- Layout ---------- */

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        bounds.set(0f, 0f, viewWidth.toFloat(), height.toFloat())
    }

    /* ---------- Gesture ---------- */

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true for every event, even though onDown returns false, keeps the gesture here
        // so the detector sees the up event.
        touchHelper.onTouchEvent(event)
        return true
    }

    /* ---------- Click Listener ---------- */

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        clickListenerRef = WeakReference(l)
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) = Unit

    override fun onScroll(p0: MotionEvent?, p1: MotionEvent, p2: Float, p3: Float): Boolean {
        return false
    }

    override fun onFling(p0: MotionEvent?, p1: MotionEvent, p2: Float, p3: Float): Boolean {
        return false
    }

    override fun onLongPress(p0: MotionEvent) = Unit

}
