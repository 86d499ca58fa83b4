package spans

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Paints [part] of the text [fullText] with a horizontal gradient from [startColor] to [endColor]
 * across the width of [part] drawn at [textSizePx].
 */
class GradientSpan(
    private val textSizePx: Int,
    private val startColor: Int,
    private val endColor: Int,
    private val fullText: String,
    private val part: String,
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint) {
        val measure = TextPaint(paint).apply { textSize = textSizePx.toFloat() }
        val width = measure.measureText(part).coerceAtLeast(1f)
        val offset = measure.measureText(fullText, 0, fullText.indexOf(part).coerceAtLeast(0))
        paint.shader = LinearGradient(offset, 0f, offset + width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
    }
}
