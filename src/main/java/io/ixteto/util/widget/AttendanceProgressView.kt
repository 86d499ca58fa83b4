/*
 * Draws a seven-step attendance track: a row of point labels above a row of dots joined by
 * connector lines, with the last dot replaced by a gift bitmap. onLayout splits the measured width
 * into seven equal columns. It rebuilds the label, dot and connector rectangles, plus one gradient
 * shader per connector. onDraw reads those lists by index, so it depends on a layout pass having
 * run first. Setting progress or giftPoint only stores the value and invalidates, and each draw
 * recomputes every color from progress.
 */
package io.ixteto.util.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import io.ixteto.th.R
import androidx.core.content.res.ResourcesCompat

class AttendanceProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Number of steps reached; step idx counts as active when progress >= idx + 1, so 0 leaves
     * everything inactive and 7 or more activates all seven.
     */
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Printed as the label of the last step; null prints "??" instead.
     */
    var giftPoint: Int? = null
        set(value) {
            field = value
            invalidate()
        }
    private val circleRadius: Float =
        resources.getDimensionPixelSize(R.dimen.dp5).toFloat()

    private val circleStrokePaint: Paint =
        Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.STROKE
            it.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.dp3).toFloat()
        }

    private val circleFillPaint: Paint =
        Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color =
                context.getColor(R.color.weekly_attendance_progress_circle_active_inner_color)
        }

    private val linePaint: Paint = Paint().also {
        it.isAntiAlias = true
        it.style = Paint.Style.FILL_AND_STROKE
        it.strokeWidth = resources.getDimensionPixelSize(R.dimen.dp4).toFloat()
    }

    private val backgroundColor = context.getColor(R.color.tooltip_background)
    private val activeInnerColor =
        context.getColor(R.color.weekly_attendance_progress_circle_active_inner_color)
    private val inactiveInnerColor =
        context.getColor(R.color.weekly_attendance_progress_circle_inactive_inner_color)
    private val textInactiveColor =
        context.getColor(R.color.weekly_attendance_progress_text_inactive_color)
    private val textInactiveHighlightColor =
        context.getColor(R.color.weekly_attendance_progress_text_inactive_highlight_color)
    private val giftBitmap = BitmapFactory.decodeResource(resources, R.drawable.attendance_gift)
    /**
     * One color per step index, with the highlight color at indices 2 and 4; each connector
     * gradient blends the colors of the two steps it joins.
     */
    private val progressColors = intArrayOf(
        context.getColor(R.color.weekly_attendance_progress_normal),
        context.getColor(R.color.weekly_attendance_progress_normal),
        context.getColor(R.color.weekly_attendance_progress_highlight),
        context.getColor(R.color.weekly_attendance_progress_normal),
        context.getColor(R.color.weekly_attendance_progress_highlight),
        context.getColor(R.color.weekly_attendance_progress_normal),
        context.getColor(R.color.weekly_attendance_progress_normal),
    )

    /**
     * Filled in onLayout with seven entries each in columnRects and dotRects and six each in
     * connectorRects and gradientShaders; entry i of the latter two spans from dot i to dot i + 1.
     */
    private val gradientShaders = mutableListOf<LinearGradient>()
    private val columnRects = ArrayList<RectF>()
    private val connectorRects = ArrayList<RectF>()
    private val dotRects = ArrayList<RectF>()

    private lateinit var giftRectF: RectF

    private val textPaint: TextPaint = TextPaint().apply {
        isAntiAlias = true
        textSize = context.resources.getDimensionPixelSize(R.dimen.sp14).toFloat()
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.default_medium), Typeface.BOLD)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (idx in 0..6) {
            // A connector takes its gradient only when the step at its far end is reached, e.g.
            // progress 3 colors connectors 0 and 1 and leaves connector 2 in backgroundColor.
            if (idx + 2 > progress || idx >= gradientShaders.size) {
                linePaint.shader = null
                linePaint.color = backgroundColor
            } else {
                linePaint.shader = gradientShaders[idx]
            }
            // Unreached labels at even steps after the first get the highlight text color; reached
            // steps take their progress color for both ring and label.
            if (idx + 1 > progress) {
                circleStrokePaint.color = backgroundColor
                circleFillPaint.color = inactiveInnerColor
                textPaint.color = if (idx != 0 && idx % 2 == 0) {
                    textInactiveHighlightColor
                } else {
                    textInactiveColor
                }
            } else {
                circleStrokePaint.color = progressColors[idx]
                circleFillPaint.color = activeInnerColor
                textPaint.color = progressColors[idx]
            }
            // The last label keeps the highlight color whether or not it is reached.
            if (idx == columnRects.size - 1) {
                textPaint.color = textInactiveHighlightColor
            }

            val columnRect = columnRects[idx]
            if (idx < 6) {
                val lineRect = connectorRects[idx]
                canvas.drawLine(
                    lineRect.left,
                    lineRect.centerY(),
                    lineRect.right,
                    lineRect.centerY(),
                    linePaint
                )
            }

            // Steps 0, 1, 3 and 5 show 5 points, steps 2 and 4 show 10, and step 6 shows giftPoint
            // instead.
            val num = if (idx == 0 || idx % 2 != 0) 5 else 10
            val content = if (idx == 6) {
                giftPoint ?: "??"
            } else {
                num
            }

            val point = context.getString(R.string.point_format).format(content)
            // Baseline that centers the text vertically in the label column, which starts at y 0:
            // with ascent -30 and descent 8 the baseline sits 11 px below the column's midpoint.
            var textY = columnRect.height() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f
            canvas.drawText(
                point,
                columnRect.left + columnRect.width() / 2f,
                textY,
                textPaint
            )

            val dotRect = dotRects[idx]
            if (idx == dotRects.size - 1) {
                canvas.drawBitmap(giftBitmap, null, giftRectF, null)
            } else {
                // Fill is drawn before the stroke so the colored ring stays visible on top of the
                // inner circle.
                canvas.drawCircle(
                    dotRect.centerX(),
                    dotRect.centerY(),
                    circleRadius,
                    circleFillPaint
                )
                canvas.drawCircle(
                    dotRect.centerX(),
                    dotRect.centerY(),
                    circleRadius,
                    circleStrokePaint
                )
            }

        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Rebuilt on every layout pass so each list holds exactly one entry per day.
        columnRects.clear()
        dotRects.clear()
        connectorRects.clear()
        gradientShaders.clear()

        val dotSize = resources.getDimensionPixelSize(R.dimen.dp10)
        // The label area ends dotSize / 2 above the vertical middle and the dot area starts
        // dotSize below that, leaving a gap between them; with height 100 and dotSize 10, labels
        // take 0..45 and dots 55..100.
        val textRectBottom = (measuredHeight / 2f) - (dotSize / 2).toInt()
        val circleRectTop = textRectBottom + dotSize

        // Column width, e.g. 700 px gives 100 px columns, so column 3 covers 300..400.
        val width = measuredWidth / 7f
        for (idx in 0..6) {
            val textRect = RectF(idx * width, 0f, idx * width + width, textRectBottom)
            val circleRect =
                RectF(idx * width, circleRectTop, idx * width + width, measuredHeight.toFloat())
            columnRects.add(textRect)
            dotRects.add(circleRect)

            // Each connector runs from the previous dot's center to this dot's center and shares
            // the dot row's vertical span, so the centerY used in onDraw puts the line through the
            // dots.
            if (idx > 0) {
                val opointRect = dotRects[idx - 1]
                val connectorRect = RectF(
                    opointRect.centerX(),
                    circleRectTop,
                    circleRect.centerX(),
                    measuredHeight.toFloat()
                )
                connectorRects.add(connectorRect)

                // Stored at list position idx - 1, which keeps each shader aligned with the
                // connector rectangle it paints.
                gradientShaders.add(
                    LinearGradient(
                        connectorRect.left,
                        connectorRect.top,
                        connectorRect.right,
                        connectorRect.bottom,
                        intArrayOf(progressColors[idx - 1], progressColors[idx]),
                        null,
                        Shader.TileMode.MIRROR
                    )
                )
            }
        }

        // The gift image is a square whose side equals the dot row height, centered on the last
        // column.
        val lastRect = dotRects.last()
        val edgeLen = lastRect.height()
        val left = lastRect.centerX() - edgeLen / 2
        giftRectF =
            RectF(left, lastRect.top, left + edgeLen, lastRect.bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Fallback size in pixels: AT_MOST takes the smaller of 100 and the limit, and UNSPECIFIED
        // takes 100.
        val desiredWidth = 100
        val desiredHeight = 100

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width = if (widthMode == MeasureSpec.EXACTLY) {
            widthSize
        } else if (widthMode == MeasureSpec.AT_MOST) {
            Math.min(desiredWidth, widthSize)
        } else {
            desiredWidth
        }

        val height = if (heightMode == MeasureSpec.EXACTLY) {
            heightSize
        } else if (heightMode == MeasureSpec.AT_MOST) {
            Math.min(desiredHeight, heightSize)
        } else {
            desiredHeight
        }

        setMeasuredDimension(width, height)
    }

}
