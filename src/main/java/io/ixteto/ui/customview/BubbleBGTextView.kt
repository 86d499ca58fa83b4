/*
 * Text view drawn on a speech-bubble background: a gradient-filled rounded rectangle plus a
 * triangular arrow on its top or bottom edge. Styled attributes set the sizes, colours, arrow side
 * and anchor. onMeasure adds arrowHeight to the measured height and rebuilds the path and gradient
 * through buildArrowPath, and onDraw paints that path before the text. setArrowAnchorPointX moves
 * the arrow later and rebuilds the path at once.
 */
package io.ixteto.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.ixteto.th.R
import kotlin.math.abs
import kotlin.math.min
import io.ixteto.th.R.styleable as AttrStyleables

class BubbleBGTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

	private val arrowPath = Path()
	private var viewWidth = 0f
	private var viewHeight = 0f
	private var cornerRadius = 0f
	private var arrowOffset = 0f
	private var arrowWidth = 0f
	private var arrowHeight = 0f
	private var startColor = 0
	private var endColor = 0
	private var ltrAnchorPos = 1
	private var topPadding = 0
	private var topArrow = true
	/**
	 * Gradient start and end as fractions of width and height (x0, y0, x1, y1); the default runs
	 * from top to bottom. The list needs at least four entries.
	 */
	private var gradientInfo = listOf(0f, 0f, 0f, 1f)

	private val bgPaintLazy = lazy {
		Paint(Paint.ANTI_ALIAS_FLAG)
	}

	private val bgPaint by bgPaintLazy

	init {
		if (attrs != null) {
			val array = context.obtainStyledAttributes(attrs, AttrStyleables.bubbleBG)
			cornerRadius = array.getDimension(
				5, context.resources.getDimension(
					R.dimen.dp12
				)
			)
			arrowOffset = array.getDimension(
				2,
				context.resources.getDimension(R.dimen.dp12)
			)
			arrowWidth = array.getDimension(
				4, context.resources.getDimension(
					R.dimen.dp14
				)
			)
			arrowHeight = array.getDimension(
				0, context.resources.getDimension(
					R.dimen.dp9
				)
			)
			topArrow = array.getInt(3, 1) == 1
			ltrAnchorPos = array.getInt(1, 1)
			startColor = array.getColor(8, 0)
			endColor = array.getColor(6, 0)
			// A top arrow pushes the text down by arrowHeight so that it sits inside the
			// rectangle.
			topPadding = if (topArrow) {
				(paddingTop + arrowHeight).toInt()
			} else paddingTop
			array.getString(7)?.takeUnless { it.isEmpty() }?.run {
				gradientInfo = split(",").map { it.trim().toFloat() }
			}
			array.recycle()
		}
	}

	private fun buildArrowPath() {
		// The gradient is rebuilt on each call because its end points scale with the current view
		// size.
		bgPaint.shader = LinearGradient(
			gradientInfo[0] * viewWidth, gradientInfo[1] * viewHeight,
			gradientInfo[2] * viewWidth, gradientInfo[3] * viewHeight,
			startColor, endColor, Shader.TileMode.CLAMP
		)
		arrowPath.reset()

		val vertical = if (topArrow) arrowHeight else 0f
		val right = viewWidth
		val bottom = if (!topArrow) viewHeight - arrowHeight else viewHeight
		arrowPath.addRoundRect(
			0f, vertical, right, bottom, cornerRadius, cornerRadius, Path.Direction.CW
		)

		setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)

		Path().apply {
			var startArrow = 0f
			var endArrow = 0f
			// Example with offset 12 and width 14: anchor 1 gives a base from 12 to 26 with the
			// tip at 19; anchor 2 on a 200-wide view runs from 188 to 174 with the tip at 181;
			// anchor 3 centres the base.
			when (ltrAnchorPos) {
				1 -> {
					startArrow = arrowOffset
					endArrow = arrowWidth + startArrow
				}
				2 -> {
					startArrow = viewWidth - arrowOffset
					endArrow = startArrow - arrowWidth
				}
				3 -> {
					startArrow = viewWidth / 2 - arrowWidth / 2
					endArrow = arrowWidth + startArrow
				}
			}
			val startVertical = if (topArrow) arrowHeight else viewHeight - arrowHeight
			moveTo(startArrow, startVertical)
			lineTo(endArrow, startVertical)
			lineTo(min(startArrow, endArrow).plus(abs(startArrow - endArrow) / 2), if (topArrow) 0f else viewHeight)
			lineTo(startArrow, startVertical)
		}.also(arrowPath::addPath)
	}

	override fun onDraw(canvas: Canvas) {
		// The bubble is painted before super.onDraw so the text lands on top of it.
		canvas.drawPath(arrowPath, bgPaint)
		super.onDraw(canvas)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		run {
			viewWidth = measuredWidth.toFloat()
			// viewHeight is kept when it already equals the measured height; otherwise arrowHeight
			// is added, so 40 measured with arrowHeight 9 gives 49.
			viewHeight = viewHeight.takeIf { it.toInt() == measuredHeight } ?: (measuredHeight + arrowHeight)
		}
		run {
			buildArrowPath()
		}
		run {
			setMeasuredDimension(measuredWidth, viewHeight.toInt())
		}
	}

	fun getArrowCenterX(): Float {
		// Matches the tip x that buildArrowPath places for each anchor.
		return if (ltrAnchorPos == 3) viewWidth / 2
		else if (ltrAnchorPos == 2) viewWidth - arrowOffset - arrowWidth / 2
		else arrowOffset + arrowWidth / 2
	}

	fun setArrowAnchorPointX(hasBeenOutOf: Float) {
		// Takes x in parent coordinates: 150 with this.x 100 and arrow width 14 gives offset 43,
		// putting the tip at 50 within the view.
		arrowOffset = hasBeenOutOf - arrowWidth / 2 - this.x
		ltrAnchorPos = 1
		buildArrowPath()
		invalidate()
	}
}
