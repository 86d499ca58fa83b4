package io.ixteto.util.customview.rolling

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.rolling.DefaultOrderStrategy
import app.rolling.RollingStrategy
import app.rolling.progress.PreviousProgress
import io.ixteto.util.customview.rolling.strategy.Direction
import kotlin.math.ceil
import kotlin.math.max

/**
 * A text that rolls, like an odometer, from the text it shows to each new one set: every column
 * passes through the characters the char strategy gives it (the digits in order, once
 * [start] has added them) and moves the way the strategy says.
 */
class RollingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        typeface = Typeface.DEFAULT_BOLD
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
    }

    private var charStrategy: RollingStrategy = DefaultOrderStrategy()
    private val charOrders = ArrayList<List<Char>>()

    private var currentText: CharSequence = ""

    /** Per column: the characters it passes through and the way it moves. */
    private var columns: List<Pair<List<Char>, Direction>> = emptyList()
    private var progress = 1.0

    var animationDuration: Long = 750L

    var animationInterpolator: Interpolator = LinearInterpolator()

    private var onAnimationEnd: (() -> Unit)? = null

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        addUpdateListener {
            progress = (it.animatedValue as Float).toDouble()
            requestLayoutIfWidthChanges()
            invalidate()
        }
        addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                cancelled = false
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // A roll cut short by the next text is not reported.
                if (!cancelled) onAnimationEnd?.invoke()
            }
        })
    }

    private var lastWidth = 0

    fun setCharStrategy(strategy: RollingStrategy) {
        charStrategy = strategy
    }

    fun setAnimationInterpolator(interpolator: Interpolator) {
        animationInterpolator = interpolator
    }

    /** Called once the text has rolled into place. */
    fun setOnAnimationEnd(listener: (() -> Unit)?) {
        onAnimationEnd = listener
    }

    /** Lets the digits roll through each other in order. */
    fun start() {
        if (DIGITS !in charOrders) charOrders.add(DIGITS)
    }

    /** Same as [start]. */
    fun startRolling() = start()

    /** Same as [start]. */
    fun prepareAnimation() = start()

    fun getText(): CharSequence = currentText

    /** Shows [text], rolling to it from the text shown (at once before the view is laid out). */
    fun setText(text: CharSequence) {
        val source = currentText.toString()
        currentText = text
        charStrategy.reset()
        val length = max(source.length, text.length)
        @Suppress("UNCHECKED_CAST")
        columns = List(length) { index ->
            charStrategy.computeRollingFrame(source, text, index, charOrders) as Pair<List<Char>, Direction>
        }
        charStrategy.validateInputs(source, text, charOrders)
        animator.cancel()
        if (isLaidOut && source != text.toString() && animationDuration > 0) {
            progress = 0.0
            animator.duration = animationDuration
            animator.interpolator = animationInterpolator
            animator.start()
        } else {
            progress = 1.0
            onAnimationEnd?.invoke()
        }
        requestLayout()
        invalidate()
    }

    private fun charWidth(c: Char): Float = if (c == DefaultOrderStrategy.EMPTY) 0f else paint.measureText(c.toString())

    /** Where column [index] stands: the leaving character, the entering one and how far along. */
    private fun columnState(index: Int): Triple<Char, Char?, Float> {
        val chars = columns[index].first
        if (chars.isEmpty()) return Triple(DefaultOrderStrategy.EMPTY, null, 0f)
        val state = charStrategy.computeRollingProgress(
            index, columns.size, PreviousProgress(index, 0.0, progress), columns.map { it.first },
        )
        val step = state.currentStep.coerceIn(0, chars.size - 1)
        val next = chars.getOrNull(step + 1)
        return Triple(chars[step], next, if (next == null) 0f else state.stepProgress.toFloat())
    }

    private fun columnWidth(index: Int): Float {
        val (current, next, fraction) = columnState(index)
        return charWidth(current) * (1 - fraction) + (next?.let { charWidth(it) } ?: 0f) * fraction
    }

    private fun contentWidth(): Int = ceil(columns.indices.sumOf { columnWidth(it).toDouble() }).toInt()

    private fun requestLayoutIfWidthChanges() {
        if (contentWidth() + paddingLeft + paddingRight != lastWidth) requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val metrics = paint.fontMetrics
        val width = contentWidth() + paddingLeft + paddingRight
        val height = ceil(metrics.descent - metrics.ascent).toInt() + paddingTop + paddingBottom
        lastWidth = width
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val metrics = paint.fontMetrics
        val lineHeight = metrics.descent - metrics.ascent
        val baseline = paddingTop - metrics.ascent
        canvas.save()
        canvas.clipRect(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        var x = paddingLeft.toFloat()
        for (index in columns.indices) {
            val (current, next, fraction) = columnState(index)
            val direction = columns[index].second
            // The leaving character moves one line (or its width) out and the entering one takes
            // its place from the other side.
            val sign = if (direction == Direction.SCROLL_UP || direction == Direction.SCROLL_LEFT) -1 else 1
            val width = columnWidth(index)
            if (direction.vertical) {
                drawChar(canvas, current, x, baseline + sign * fraction * lineHeight)
                next?.let { drawChar(canvas, it, x, baseline + sign * (fraction - 1) * lineHeight) }
            } else {
                drawChar(canvas, current, x + sign * fraction * width, baseline)
                next?.let { drawChar(canvas, it, x + sign * (fraction - 1) * width, baseline) }
            }
            x += width
        }
        canvas.restore()
    }

    private fun drawChar(canvas: Canvas, c: Char, x: Float, y: Float) {
        if (c != DefaultOrderStrategy.EMPTY) canvas.drawText(c.toString(), x, y, paint)
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private val DIGITS: List<Char> = "0123456789".toList()
    }
}
