/*
 * Draws a rounded outline whose opacity fades between targetAlpha and full opacity as the view is
 * activated and deactivated. setStrokeAlpha sets the paint alpha, records it as currentAlpha and
 * redraws, and setActivated animates from currentAlpha, so a new fade starts from the last value
 * set.
 */
package io.ixteto.util.customview.slider

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import anim.AlphaUpdateListener
import io.ixteto.th.R.styleable as ViewStyleables

class SliderStrokeView(
  context: Context,
  attrs: AttributeSet?
) : View(context, attrs, 0) {

  companion object {
    private const val ZERO: Int = 0
  }

  private var currentAlpha = 0x66
  private var alphaAnimator: ValueAnimator? = null

  private val targetAlpha: Int
  private val strokeWidth: Float
  private val strokeRadius: Float
  private val strokePaint: Paint = Paint()

  init {
    val typedArray = context.obtainStyledAttributes(attrs, ViewStyleables.SliderStrokeView)
    val strokeColor = typedArray.getColor(
      1,
      Color.WHITE
    )
    targetAlpha = typedArray.getInt(
      0,
      0x66
    )
    strokeRadius = typedArray.getDimensionPixelSize(
      2,
      ZERO
    ).toFloat()
    strokeWidth = typedArray.getDimensionPixelSize(
      3,
      ZERO
    ).toFloat()
    typedArray.recycle()

    currentAlpha = targetAlpha

    with(strokePaint) {
      isAntiAlias = true
      color = strokeColor
      alpha = targetAlpha
      style = Paint.Style.STROKE
      strokeWidth = this@SliderStrokeView.strokeWidth
      strokeCap = Paint.Cap.ROUND
      strokeJoin = Paint.Join.ROUND
    }
  }

  override fun onDraw(canvas: Canvas) {
    // A stroke is centered on its path, so insetting by half its width keeps it inside the bounds:
    // a 4 px stroke gives an outline from 2 to width minus 2.
    val left = strokeWidth / 2
    val top = strokeWidth / 2
    val right = width - strokeWidth / 2
    val bottom = height - strokeWidth / 2

    canvas.drawRoundRect(
      left,
      top,
      right,
      bottom,
      strokeRadius,
      strokeRadius,
      strokePaint
    )
  }

  override fun setActivated(activated: Boolean) {
    super.setActivated(activated)
    alphaAnimator?.removeAllListeners()
    alphaAnimator?.cancel()
    // Activating fades to full opacity in 150 ms and deactivating fades back to targetAlpha in 850
    // ms; cancelling first stops a fade already running.
    val alpha = if (activated) 0xFF else targetAlpha
    // No animator starts when the stroke already shows the wanted alpha.
    if (alpha != currentAlpha) {
      alphaAnimator = ValueAnimator.ofInt(currentAlpha, alpha)
      alphaAnimator?.run {
        duration = if (activated) 150L else 850L
        addUpdateListener(AlphaUpdateListener(this@SliderStrokeView, 3))
        start()
      }
    }
  }

  /** Shows the stroke at [value] (0 to 255), as the alpha animation steps. */
  fun setStrokeAlpha(value: Int) {
    currentAlpha = value
    strokePaint.alpha = value
    invalidate()
  }
}
