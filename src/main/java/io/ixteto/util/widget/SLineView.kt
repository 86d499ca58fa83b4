/*
 * Draws two stroked curves linking the centres of seven rectangles supplied by a caller. One runs
 * from the first through the second and round an arc to the fourth, the other from the seventh
 * through the sixth and round an arc to the fourth, so they meet there. Setting sevenRectFs
 * precomputes the two arc ovals from the third and fifth rectangles and invalidates, and onDraw
 * then rebuilds both paths.
 */
package io.ixteto.util.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import io.ixteto.th.R

class SLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val path2To3 = Path()
    private val path6To5 = Path()
    private lateinit var oval2To3: RectF
    private lateinit var oval6To5: RectF

    private val linePaint: Paint = Paint()

    var strokeWidth: Float = resources.getDimensionPixelSize(R.dimen.dp8).toFloat()
        set(value) {
            field = value
            linePaint.strokeWidth = value
            invalidate()
        }

    @ColorInt
    var lineColor: Int = context.getColor(R.color.tooltip_background)
        set(value) {
            field = value
            linePaint.color = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ovals are lateinit, but the setter fills them whenever the list is non-empty, so
        // this check also guards them.
        if (sevenRectFs.isEmpty()) return
        val first = sevenRectFs[0]
        val second = sevenRectFs[1]
        val fourth = sevenRectFs[3]
        val sixth = sevenRectFs[5]
        val seventh = sevenRectFs[6]
        // Each redraw rebuilds the paths from scratch.
        path2To3.also {
            it.reset()
            it.moveTo(first.centerX(), first.centerY())
            it.lineTo(second.centerX(), second.centerY())
            // Starts at the top of the oval and sweeps 135 degrees clockwise; with forceMoveTo
            // false a straight segment joins the second centre to the arc start.
            it.arcTo(oval2To3, 270f, 135f, false)
            it.lineTo(fourth.centerX(), fourth.centerY())
        }
        canvas.drawPath(path2To3, linePaint)
        path6To5.also {
            it.reset()
            it.moveTo(seventh.centerX(), seventh.centerY())
            it.lineTo(sixth.centerX(), sixth.centerY())
            it.arcTo(oval6To5, 90f, 135f, false)
            it.lineTo(fourth.centerX(), fourth.centerY())
        }
        canvas.drawPath(path6To5, linePaint)
    }

    var sevenRectFs: List<RectF> = emptyList()
        set(value) {
            // Any other size throws before the field or the ovals change.
            if (value.size != 7) throw IllegalArgumentException("Please put 7 rectFs into this :v")
            field = value
            oval2To3 = RectF(
                value[1].left, value[1].centerY(),
                value[2].centerX() + value[2].width() / 4, value[2].centerY()
            )
            oval6To5 = RectF(
                value[4].left + value[4].width() / 4, value[4].centerY(),
                value[5].right, value[5].centerY()
            )
            invalidate()
        }

    /**
     * Property initializers don't run the setters, so the paint copies the starting width and
     * colour here.
     */
    init {
        linePaint.also {
            it.isAntiAlias = true
            it.style = Paint.Style.STROKE
            it.strokeWidth = strokeWidth
            it.color = lineColor
        }
    }
}
