/*
 * Draws a track with a movable indicator block whose start and width are percentages of the padded
 * width. startPercent and indicatorPercent only request layout, and onMeasure and onSizeChanged
 * turn them into indicatorRect, which touch handling then moves in pixels. A drag starts on
 * ACTION_DOWN over the indicator, reports each move through onDragChange and ends with onDragEnd;
 * a quick tap elsewhere animates the indicator to the tap instead. Each reported end position is
 * the indicator's left edge as a percentage, clamped to 0..100.
 */
package io.ixteto.util.customview.slider

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.display.DisplayUtils
import io.ixteto.th.R.styleable as ViewStyleables
import utils.DiffCallback
import kotlin.math.abs

class SliderRangeView(
  context: Context,
  attrs: AttributeSet?
) : View(context, attrs, 0) {

  /**
   * Left edge of the indicator as a percentage of the padded width; dragging moves indicatorRect
   * but does not write this field back.
   */
  var startPercent = 0f
    set(value) {
      field = value
      requestLayout()
    }

  /**
   * Indicator width as a percentage of the padded width, applied on the next layout.
   */
  var indicatorPercent = 0f
    set(value) {
      field = value
      requestLayout()
    }

  var onDragStart: (() -> Unit)? = null
  var onDragChange: ((startPercent: Float, endPercent: Float) -> Unit)? = null
  var onDragEnd: ((endPercent: Float, animated: Boolean) -> Unit)? = null

  private var dragging: Boolean = false

  /**
   * Where and when a touch outside the indicator began, used on ACTION_UP to tell a tap from a
   * swipe.
   */
  private var downX: Float = 0f
  private var downY: Float = 0f
  private var lastX: Float = 0f
  private var downTime: Long = System.currentTimeMillis()
  private val touchSlop: Int = DisplayUtils.dpToPx(7)

  private val backgroundPaint = Paint()
  private val indicatorPaint = Paint()
  private val indicatorRect = RectF()

  private val indicatorWidth: Float
    get() = (indicatorRect.right - indicatorRect.left)

  /**
   * Left edge relative to paddingStart as a percentage of the padded width: with paddingStart 50,
   * padded width 900 and left 140, it gives 10.
   */
  private val startIndicatorPercent: Float
    get() {
      val containerRight = (width - paddingStart - paddingEnd)
      return (indicatorRect.left - paddingStart) * 100f / containerRight
    }

  private val cornerRadius: Float
  private val topOffset: Int
  private val animationDuration: Long

  init {
    val typedArray = context.obtainStyledAttributes(attrs, ViewStyleables.SliderRangeView)
    val backgroundColor = typedArray.getColor(
      0,
      Color.GRAY
    )
    val indicatorColor = typedArray.getColor(
      3,
      Color.WHITE
    )
    cornerRadius = typedArray.getDimensionPixelSize(
      2,
      0
    ).toFloat()
    topOffset = typedArray.getDimensionPixelSize(
      1,
      0
    )
    animationDuration = typedArray.getInt(
      4,
      0
    ).toLong()
    typedArray.recycle()

    backgroundPaint.color = backgroundColor
    indicatorPaint.color = indicatorColor
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    layoutIndicator(w)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    layoutIndicator(width)
  }

  /**
   * Maps the percentages to pixels inside the padding, over the full padded height: width 1000
   * with 50 px padding on each side gives 900, so startPercent 10 and indicatorPercent 20 give
   * left 140 and right 320.
   */
  private fun layoutIndicator(width: Int) {
    val containerWidth = width - paddingStart - paddingEnd
    val indicatorWidth = indicatorPercent * containerWidth / 100f
    val indicatorStart = startPercent * containerWidth / 100f
    indicatorRect.set(
      paddingStart + indicatorStart,
      paddingTop.toFloat(),
      indicatorStart + indicatorWidth + paddingStart,
      (height - paddingBottom).toFloat()
    )
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // The track is inset by topOffset at top and bottom while the indicator spans the full padded
    // height, so the indicator can stand taller than the track.
    canvas.drawRoundRect(
      paddingStart.toFloat(), paddingTop + topOffset.toFloat(),
      (width - paddingEnd).toFloat(), (height - paddingBottom - topOffset).toFloat(),
      cornerRadius, cornerRadius,
      backgroundPaint
    )

    canvas.drawRoundRect(
      indicatorRect,
      cornerRadius, cornerRadius,
      indicatorPaint
    )
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    when (event?.action) {
      MotionEvent.ACTION_DOWN -> {
        // The hit area is the indicator grown by touchSlop above and below only.
        val indicatorBounds = RectF(
          indicatorRect.left, indicatorRect.top - touchSlop,
          indicatorRect.right, indicatorRect.bottom + touchSlop
        )
        if (indicatorBounds.contains(event.x, event.y)) {
          lastX = event.x
          dragging = true
          onDragStart?.invoke()
        } else {
          downTime = System.currentTimeMillis()
          downX = event.x
          downY = event.y
        }
        // Returning true claims the gesture, so the following MOVE and UP events reach this view.
        return true
      }

      MotionEvent.ACTION_MOVE -> {
        if (dragging) {
          val startPercent = startPercent
          // The step is clamped to keep the indicator inside the padding, while lastX takes the
          // raw x.
          val delta = clampOffset(event.x - lastX)
          indicatorRect.offset(delta, 0f)
          invalidate()
          lastX = event.x
          onDragChange?.invoke(
            DiffCallback.clamp(startPercent, 0f, 100f),
            DiffCallback.clamp(startIndicatorPercent, 0f, 100f)
          )
        }
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        if (dragging) {
          onDragEnd?.invoke(
            DiffCallback.clamp(startIndicatorPercent, 0f, 100f),
            false
          )
        } else if (event.action == MotionEvent.ACTION_UP) {
          // A short tap outside the indicator animates the indicator's center to the tap position.
          val deltaX = abs(downX - event.x)
          val deltaY = abs(downY - event.y)
          // It counts as a tap only when the finger moved at most 100 px on each axis and lifted
          // within 250 ms.
          if (deltaX <= 100f &&
            deltaY <= 100f &&
            System.currentTimeMillis() - downTime <= 250L
          ) {
            val indicatorLeft = indicatorRect.left
            val indicatorRight = indicatorRect.right
            // Offset that centers the indicator under the tap, clamped to the padded area; the
            // captured edges let every frame offset from the same base.
            val finalDelta = clampOffset(event.x - (indicatorLeft + indicatorWidth / 2))

            val animator = ValueAnimator.ofFloat(0f, finalDelta)
            animator.duration = animationDuration
            animator.addUpdateListener {
              val offset = it.animatedValue as Float
              indicatorRect.set(
                indicatorLeft + offset,
                indicatorRect.top,
                indicatorRight + offset,
                indicatorRect.bottom
              )
              // The last frame's value equals finalDelta, so onDragEnd fires once at the end, with
              // animated set to true.
              if (offset == finalDelta) {
                onDragEnd?.invoke(
                  DiffCallback.clamp(startIndicatorPercent, 0f, 100f),
                  true
                )
              }
              invalidate()
            }
            animator.start()
          }
        }
        lastX = 0f
        dragging = false
      }
    }
    return super.onTouchEvent(event)
  }

  /**
   * Limits a horizontal shift so the indicator stays between the paddings: with paddingStart 50,
   * left 60 and x of -30 it returns -10, putting left at 50.
   */
  private fun clampOffset(x: Float): Float {
    return when {
      indicatorRect.left + x < paddingStart ->
        paddingStart - indicatorRect.left
      indicatorRect.right + x > width - paddingEnd ->
        width - paddingEnd - indicatorRect.right
      else -> x
    }
  }
}
