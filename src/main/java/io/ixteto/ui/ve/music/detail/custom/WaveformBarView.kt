package io.ixteto.ui.ve.music.detail.custom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.display.DisplayUtils
import io.ixteto.th.R.styleable as ViewStyleables

/**
 * A custom view that displays a waveform bar and its progress section, with rounded corners, adjustable height and colors.
 */
class WaveformBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : View(context, attrs, 0) {

    /**
     * Density-dependent, so these are read once when the class loads.
     */
    companion object {
        // Default values for the waveform bar's corner radius and height, converted from dp to pixels.
        val DEFAULT_RADIUS = DisplayUtils.dpToPx(10)
        val DEFAULT_HEIGHT = DisplayUtils.dpToPx(30)
    }

    // Variables to store the corner radius and height of the waveform bar.
    private val cornerRadius: Float
    private val maxHeight: Int

    // Percent marking the start of the progress section of the waveform.
    var startPercent: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    // Percent marking the end of the progress section of the waveform.
    var endPercent: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    // Height of the waveform bar.
    var waveformHeight: Int = DEFAULT_HEIGHT
        set(value) {
            field = value
            invalidate()
        }

    // Paints for drawing the background and progress sections of the waveform.
    private val backgroundPaint: Paint
    private val progressPaint: Paint

    init {
        // Retrieve styled attributes for the corner radius and height
        val styledAttributes: TypedArray =
            context.obtainStyledAttributes(attrs, ViewStyleables.WaveformBarView)
        cornerRadius =
            styledAttributes.getDimensionPixelSize(
                3,
                DEFAULT_RADIUS
            ).toFloat()
        maxHeight =
            styledAttributes.getDimensionPixelSize(
                2,
                DEFAULT_HEIGHT
            )

        // Retrieve colors for the background and progress paint
        val backgroundColor =
            styledAttributes.getColor(0, Color.BLACK)
        val progressColor =
            styledAttributes.getColor(1, Color.WHITE)

        styledAttributes.recycle()

        // Set up the background and progress paints
        backgroundPaint = Paint(
            Paint.ANTI_ALIAS_FLAG
        ).apply { color = backgroundColor }
        progressPaint = Paint(
            Paint.ANTI_ALIAS_FLAG
        ).apply { color = progressColor }
    }

    // Draw the waveform bar on the canvas, with rounded corners and the progress section if any.
    override fun onDraw(canvas: Canvas) {
        // Calculate the vertical starting point to center the waveform bar.
        val top = if (waveformHeight > maxHeight) maxHeight else waveformHeight
        val startY = (height - top) / 2f

        // Draw the background section of the waveform bar.
        canvas.drawRoundRect(
            0f,
            startY,
            width.toFloat(),
            startY + top,
            cornerRadius,
            cornerRadius,
            backgroundPaint
        )

        // Draw the progress section of the waveform bar if progress is set.
        if (startPercent != endPercent) {
            canvas.drawRoundRect(
                startPercent * width / 100f,
                startY,
                endPercent * width / 100f,
                startY + top,
                cornerRadius,
                cornerRadius,
                progressPaint
            )
        }
    }
}
