/*
 * Draws a trimming bar with two draggable thumbs, dimmed areas outside them and white bars along
 * the top and bottom of the selected span. onSizeChanged builds both thumbs and the pixel span
 * limits from minProgress and maxProgress. onTouchEvent moves a single thumb or the whole
 * selection while clamping it to the view and to those limits. Each move rebuilds the drawing
 * rects through updateRects and redraws. On release it reports the thumbs' inner edges as
 * fractions of the inner width.
 */
package io.ixteto.lib.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat

import display.displayMetrics
import display.dpToPx

import io.ixteto.th.R

import app.imageloader.Thumb

import kotlin.math.roundToInt

class TimelineSeekBar(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    /**
     * Invoked on ACTION_DOWN whenever a thumb drag or a range drag begins.
     */
    var onDragStart: (() -> Unit)? = null

    /** Called on release with (leftProgress, rightProgress) as fractions of the inner width. */
    var onProgressChanged: ((Float, Float) -> Unit)? = null
    /**
     * Assigned only in onSizeChanged, so the view must be sized before onDraw or onTouchEvent
     * reads the thumbs.
     */
    lateinit var leftThumb: Thumb
    lateinit var rightThumb: Thumb
    /**
     * Both getters measure the thumbs' inner edges from paddingStart. For example, with width 1000
     * and padding 40 on each side, the inner width is 920, and a left thumb whose right edge is at
     * 40 gives 0.
     */
    private val leftProgress: Float get() = (leftThumb.rect.right - paddingStart).toFloat() / (width - paddingStart - paddingEnd)
    private val rightProgress: Float get() = (rightThumb.rect.left - paddingStart).toFloat() / (width - paddingStart - paddingEnd)
    /**
     * Before layout the width is 0, so this setter yields a span of 0; onSizeChanged recomputes
     * the pixel span from the stored fraction.
     */
    var minProgress: Float = 0f
        set(value) {
            field = value
            minSpanPx = value * (width - paddingStart - paddingEnd)
            invalidate()
            requestLayout()
        }
    /**
     * Smallest allowed gap in pixels between the left thumb's right edge and the right thumb's
     * left edge; maxSpanPx is the largest.
     */
    private var minSpanPx: Float = 0f
    var maxProgress: Float = 1f
        set(value) {
            field = value
            maxSpanPx = value * (width - paddingStart - paddingEnd)
            invalidate()
            requestLayout()
        }
    private var maxSpanPx: Float = 0f

    /**
     * At most one drag mode is active: draggedThumb is set for a thumb drag and isDraggingRange
     * for a range drag. ACTION_UP clears both.
     */
    private var draggedThumb: Thumb? = null
    private var isDraggingRange = false
    /**
     * Reset after every handled move, so each MOVE yields only the delta since the previous event.
     */
    private var dragStartX = 0F

    // Region between thumbs - Top
    private val topRangeRect = Rect()

    // Region between thumbs - Bottom
    private val bottomRangeRect = Rect()

    // Region between thumbs
    private val rangeRect = Rect()

    // Dimmed region left of the left thumb
    private val leftDimRect = Rect()

    // Dimmed region right of the right thumb
    private val rightDimRect = Rect()
    /**
     * Rounded marker at the left thumb's inner edge, drawn from the top of the view and ignoring
     * the top padding.
     */
    private val shadowRect = RectF()

    private val dimColor = Color.parseColor("#B3000000")
    private val highlightColor = Color.parseColor("#FFFFFF")
    private val shadowColor = Color.parseColor("#59000000")
    private val shadowHeight = 42.dpToPx
    private val shadowInset = 4.dpToPx

    /** The shadow under the playhead and its inset, which the gallery trimming screen's playhead moves (SeekPositionHandler). */
    fun getShadowRect(): RectF = shadowRect
    fun getShadowInset(): Int = shadowInset
    private val barThickness = 2.dpToPx
    /**
     * Horizontal margin added around the thumbs when hit testing.
     */
    private val touchSlop = 2.dpToPx

    private val shadowPaint = Paint()
    private val dimPaint = Paint()
    /**
     * Hidden while a single thumb is dragged and shown again on release.
     */
    private var showShadow = true

    /**
     * Derives every drawing and hit rect from the two thumb rects. It must run after any thumb
     * moves, or the drawing and the range hit area fall behind the thumbs.
     */
    fun updateRects() {
        // Top
        topRangeRect.set(
            leftThumb.rect.right,
            paddingTop,
            rightThumb.rect.left,
            paddingTop + barThickness
        )

        // Bottom
        bottomRangeRect.set(
            leftThumb.rect.right,
            height - barThickness - paddingBottom,
            rightThumb.rect.left,
            height - paddingBottom
        )

        rangeRect.set(
            leftThumb.rect.right,
            paddingTop + barThickness,
            rightThumb.rect.left,
            height - barThickness - paddingBottom
        )

        // Shadow position
        shadowRect.set(
            leftThumb.rect.right.toFloat(),
            0f,
            leftThumb.rect.right.toFloat() + shadowInset,
            shadowHeight.toFloat()
        )

        // Dim Left region
        leftDimRect.set(
            0,
            paddingTop,
            leftThumb.rect.left,
            height - paddingBottom
        )

        // Dim Right region
        rightDimRect.set(
            rightThumb.rect.right,
            paddingTop,
            width,
            height - paddingBottom
        )
    }

    /**
     * Only the horizontal extent grows when extended; the vertical bounds stay as given.
     */
    fun isPointInRect(event: MotionEvent, rect: Rect, extendClickBox: Boolean): Boolean {
        val checkRect = if (extendClickBox) {
            Rect(rect.left - touchSlop, rect.top, rect.right + touchSlop, rect.bottom)
        } else {
            rect
        }
        return checkRect.contains(event.x.toInt(), event.y.toInt())
    }

    /**
     * Shifts both thumbs together, so the gap between them never changes.
     */
    fun moveSelection(dx: Int) {
        leftThumb.rect.offset(dx, 0)
        rightThumb.rect.offset(dx, 0)
        updateRects()
        invalidate()
    }

    fun moveThumb(thumb: Thumb, dx: Int) {
        thumb.rect.offset(dx, 0)
        updateRects()
        invalidate()
    }

    /**
     * Draw order matters: the dim areas go first, then the thumbs, then the range bars, then the
     * marker on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Dim
        dimPaint.color = dimColor
        canvas.drawRect(leftDimRect, dimPaint)
        canvas.drawRect(rightDimRect, dimPaint)

        // Thumbs
        leftThumb.drawable.bounds = leftThumb.rect
        leftThumb.drawable.draw(canvas)
        rightThumb.drawable.bounds = rightThumb.rect
        rightThumb.drawable.draw(canvas)

        // Range
        dimPaint.color = highlightColor
        canvas.drawRect(bottomRangeRect, dimPaint)
        canvas.drawRect(topRangeRect, dimPaint)

        if (showShadow) {
            shadowPaint.apply {
                color = highlightColor
                setShadowLayer(12f, 0f, 0f, shadowColor)
            }
            // Draws this view on a software layer so the paint's shadow layer is rendered around
            // the rounded rect.
            setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint)
            val radius = 5f * displayMetrics.density
            canvas.drawRoundRect(shadowRect, radius, radius, shadowPaint)
        }
    }

    /**
     * Each size change rebuilds both thumbs, which resets the selection to its start positions.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val innerWidth = (w - paddingStart - paddingEnd).toFloat()
        minSpanPx = minProgress * innerWidth
        maxSpanPx = maxProgress * innerWidth

        // The right thumb starts at the max span, kept inside the view
        val rightThumbStart = (maxSpanPx + paddingStart).coerceAtMost((w - paddingStart).toFloat())
        // Thumb width equals paddingStart, and the left thumb starts at x = 0.
        val thumbRectLeft = Rect(0, paddingTop, paddingStart, height - paddingBottom)
        val thumbRectRight = Rect(
            rightThumbStart.roundToInt(),
            paddingTop, (rightThumbStart + paddingStart).roundToInt(), h - paddingBottom
        )
        // The non-null assertions below throw if either drawable is unavailable.
        val leftDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_timeline_left, null)
        leftDrawable?.let {
            it.bounds = thumbRectLeft
        }
        val rightDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_timeline_right, null)
        rightDrawable?.let {
            it.bounds = thumbRectRight
        }
        leftThumb = Thumb(
            thumbRectLeft,
            leftDrawable!!
        )
        rightThumb = Thumb(
            thumbRectRight,
            rightDrawable!!
        )
        updateRects()
    }

    /**
     * Tests the gap that would result after applying the pending moveByX. Moving the left thumb
     * right shrinks the gap, while moving the right thumb right widens it.
     */
    private fun Thumb.isSpanMax(): Boolean {
        if (this == leftThumb) {
            if (rightThumb.rect.left - rect.right - moveByX > maxSpanPx) {
                return true
            }
        }
        if (this == rightThumb) {
            if (rect.left - leftThumb.rect.right + moveByX > maxSpanPx) {
                return true
            }
        }
        return false
    }

    private fun Thumb.isSpanMin(): Boolean {
        if (this == leftThumb) {
            if (rightThumb.rect.left - rect.right - moveByX < minSpanPx) {
                return true
            }
        }
        if (this == rightThumb) {
            if (rect.left - leftThumb.rect.right + moveByX < minSpanPx) {
                return true
            }
        }
        return false
    }

    // Offset that leaves exactly [span] pixels between the two thumbs
    private fun Thumb.offsetToSpan(span: Float): Int =
        if (this == leftThumb) {
            // If the right thumb's left edge is at 500, the left thumb's right edge is at 300 and
            // the span is 92, this gives 500 - 300 - 92 = 108. The left thumb then ends at 408,
            // and the right-thumb branch gives -108.
            rightThumb.rect.left - rect.right - span.roundToInt()
        } else {
            span.roundToInt() - rect.left + leftThumb.rect.right
        }

    /**
     * Stops the thumb where its right edge meets paddingStart or its left edge meets width -
     * paddingEnd. It returns true when it has moved the thumb itself.
     */
    private fun Thumb.setExtra(thumb: Thumb): Boolean {
        if (rect.right + moveByX < paddingStart) {
            moveThumb(thumb, paddingStart - rect.right)
            return true
        }
        if (rect.left + moveByX > (width - paddingEnd)) {
            moveThumb(thumb, width - paddingEnd - rect.left)
            return true
        }
        return false
    }

    /**
     * Pending horizontal delta shared between onTouchEvent and the span checks above.
     */
    private var moveByX = 0f
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isPointInRect(event, leftThumb.rect, true) ||
                    isPointInRect(event, rightThumb.rect, true) ||
                    isPointInRect(event, rangeRect, false)
                ) {
                    // When the maximum span is narrower than one thumb width (paddingStart), a
                    // touch on either thumb or the range drags the whole selection instead of one
                    // thumb.
                    val canSelectRange = maxSpanPx < paddingStart
                    if (canSelectRange) {
                        dragStartX = event.x
                        draggedThumb = null
                        isDraggingRange = true
                        onDragStart?.invoke()
                        return true
                    }
                }
                // The left thumb is tested before the right one, so when the extended hit boxes
                // overlap, the left thumb wins.
                if (isPointInRect(event, leftThumb.rect, true)) {
                    dragStartX = event.x
                    draggedThumb = leftThumb
                    onDragStart?.invoke()
                    showShadow = false
                    return true
                }
                if (isPointInRect(event, rightThumb.rect, true)) {
                    dragStartX = event.x
                    draggedThumb = rightThumb
                    onDragStart?.invoke()
                    showShadow = false
                    return true
                }
                // Range drags leave the marker visible, unlike thumb drags.
                if (isPointInRect(event, rangeRect, false)) {
                    dragStartX = event.x
                    draggedThumb = null
                    isDraggingRange = true
                    onDragStart?.invoke()
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                draggedThumb?.let { thumb ->
                    // Check thumb outside view
                    moveByX = event.x - dragStartX

                    // The checks run in order: view bounds first, then the minimum span, then the
                    // maximum span, and only then a free move by the rounded delta.
                    if (thumb.setExtra(thumb)) {
                        // Already clamped to the view bounds
                    } else if (thumb.isSpanMin()) {
                        moveThumb(thumb, thumb.offsetToSpan(minSpanPx))
                    } else if (thumb.isSpanMax()) {
                        moveThumb(thumb, thumb.offsetToSpan(maxSpanPx))
                    } else {
                        moveThumb(thumb, moveByX.roundToInt())
                    }
                    dragStartX = event.x
                }
                if (isDraggingRange) {
                    moveByX = event.x - dragStartX
                    when {
                        // Clamping uses the thumbs' inner edges, so the outer thumb bodies may
                        // enter the padding.
                        leftThumb.rect.right + moveByX < paddingStart -> {
                            moveSelection(paddingStart - leftThumb.rect.right)
                        }

                        rightThumb.rect.left + moveByX > width - paddingEnd -> {
                            moveSelection(width - paddingEnd - rightThumb.rect.left)
                        }

                        else -> {
                            moveSelection(moveByX.roundToInt())
                        }
                    }
                    dragStartX = event.x
                }
            }

            MotionEvent.ACTION_UP -> {
                if (draggedThumb != null || isDraggingRange) {
                    // Reports only if a drag was active, so a tap that started no drag triggers no
                    // callback.
                    onProgressChanged?.invoke(this.leftProgress, this.rightProgress)
                    showShadow = true
                }
                dragStartX = 0F
                draggedThumb = null
                isDraggingRange = false
            }
        }
        // For DOWN events that missed every target, and for all MOVE and UP events, the return
        // value comes from the base View.
        return super.onTouchEvent(event)
    }
}
