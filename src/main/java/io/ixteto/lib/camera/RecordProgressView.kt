/*
 * Draws recording progress as a ring of arcs, one arc per recorded segment, with a gap marker
 * after each finished segment. Each segment stores a duration together with its precomputed start
 * and sweep angles, all measured against maxDuration. Callers add a segment, update the last one
 * as recording goes on, and set recordStopped when recording ends. Stroke widths, colours and
 * maxDuration come from XML attributes, and the view always measures itself as a square.
 */
package io.ixteto.lib.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import io.ixteto.th.R
import kotlin.math.max
import kotlin.math.min
import app.recording.RecordedSegment

class RecordProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val circlePaint: Paint
    private val progressPaint: Paint
    private val trailPaint: Paint
    /**
     * Order matters: each start angle is derived from the durations of the segments before it, and
     * onDraw paints them in list order.
     */
    val segments: ArrayList<RecordedSegment> = arrayListOf()

    var recordStopped: Boolean = false
        set(value) {
            field = value
            // Redraws immediately, so the last segment's trail arc appears or disappears.
            invalidate()
        }

    private var baseWidth = context.resources.getDimensionPixelSize(R.dimen.default_record_progress_width).toFloat()
    private var progressStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.default_record_progress_width).toFloat()

    var maxDuration: Int = 15 * 1000
        set(value) {
            field = value
            // The gap is maxDuration / 75 by integer division, so 15000 gives 200 ms. The
            // separateDuration setter calls invalidate, which means this setter also triggers a
            // redraw. Segments already in the list keep the angles computed from the old values.
            separateDuration = value / 75
        }

    var separateDuration: Int = 50
        set(value) {
            field = value
            invalidate()
        }

    init {
        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = progressStrokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = baseWidth
        }

        trailPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = baseWidth
        }
        // The paints were built with the dimen defaults, so they are updated here after the XML
        // values are read. progressPaint and trailPaint take baseWidth, while circlePaint takes
        // progressStrokeWidth.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.RecordProgressView, 0, 0)
        baseWidth = typeArray.getDimensionPixelSize(R.styleable.RecordProgressView_progress_stroke_width_v2, baseWidth.toInt()).toFloat()

        progressPaint.strokeWidth = baseWidth
        progressStrokeWidth = typeArray.getDimensionPixelSize(R.styleable.RecordProgressView_progress_stroke_width_v1, progressStrokeWidth.toInt()).toFloat()
        circlePaint.strokeWidth = progressStrokeWidth
        circlePaint.color = typeArray.getColor(R.styleable.RecordProgressView_circle_color, Color.TRANSPARENT)
        progressPaint.color = typeArray.getColor(R.styleable.RecordProgressView_progress_color, Color.BLUE)
        trailPaint.color = typeArray.getColor(R.styleable.RecordProgressView_trail_color, Color.WHITE)

        maxDuration = typeArray.getInt(R.styleable.RecordProgressView_max_duration, 15 * 1000)

        separateDuration = maxDuration / 75

        typeArray.recycle()
    }

    fun addSegment() {
        // Angles are computed before the add, so createSegment sums every segment except the
        // current last one. updateLastSegment recomputes the last entry later.
        segments.add(createSegment(50))
    }

    fun clearSegments() {
        segments.clear()
        invalidate()
    }

    /** Back to an empty ring, as when the camera screen opens. */
    fun reset() {
        recordStopped = false
        clearSegments()
    }

    fun updateLastSegment() {
        if (segments.isEmpty()) return
        // With a single segment, it spans the whole maxDuration. Otherwise it gets the time left
        // over: with a maxDuration of 15000 and earlier segments of 4000 and 3000, that is 8000.
        val duration = when (segments.lastIndex) {
            0 -> {
                maxDuration
            }
            else -> {
                val previousDuration = maxDuration - segments.dropLast(1).sumOf { it.duration }
                previousDuration
            }
        }
        segments[segments.lastIndex] = createSegment(duration)
        invalidate()
    }

    fun createSegment(duration: Int): RecordedSegment {
        // Sum of the durations of all segments except the last one.
        val previousDuration = if (segments.isEmpty()) {
            0
        } else {
            segments.dropLast(1).sumOf { it.duration }
        }
        // The gap is subtracted, with a floor of zero. For example, 3000 ms with a 200 ms gap and
        // a 15000 maxDuration gives 2800 / 15000 × 360 = 67.2°.
        val totalSweepDuration = max(duration, separateDuration) - separateDuration
        val sweepAngle = min(360f, 360f * totalSweepDuration / maxDuration)
        // -90 is twelve o'clock, since canvas angles start at three o'clock and run clockwise.
        // 3000 ms before this segment gives -90 + 72 = -18.
        val startAngle = -90f + 360f * previousDuration / maxDuration
        return RecordedSegment(duration, startAngle, sweepAngle)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Compute the radius of the circle.
        val radius = (height / 2f) - max(
            progressStrokeWidth,
            baseWidth
        ) / 2f

        // Draw the inner circle.
        canvas.drawCircle(width / 2f, height / 2f, radius, circlePaint)
        // The oval is inset by half the widest stroke, so arcs are not clipped at the view's
        // edges.
        val maxStrokeWidth = max(progressStrokeWidth, baseWidth)
        segments.forEachIndexed { index, segment ->
            val startWidth = maxStrokeWidth / 2f
            canvas.drawArc(
                startWidth, startWidth, width.toFloat() - (maxStrokeWidth/2), height.toFloat() - (maxStrokeWidth / 2), segment.startAngle, segment.sweepAngle, false, progressPaint
            )
            // The trail arc fills the gap that createSegment took out of the sweep: 200 / 15000 ×
            // 360 = 4.8°. The last segment gets it only once recordStopped is true.
            if (index < segments.lastIndex || recordStopped) {
                canvas.drawArc(
                    startWidth, startWidth, width.toFloat() - (maxStrokeWidth/2), height.toFloat() - (maxStrokeWidth / 2), segment.startAngle + segment.sweepAngle, 360f * separateDuration / maxDuration, false, trailPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view takes the smaller of the two sizes for both sides, so 300×200 becomes 200×200.
        // This keeps the height-based radius consistent with the width.
        val desiredWidth = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val desiredHeight = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val min = min(desiredWidth, desiredHeight)
        setMeasuredDimension(min, min)
    }

}
