package spans

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import kotlin.math.cos
import kotlin.math.sin

/**
 * Paints [part] of the text [fullText] with a gradient from [startColor] to [endColor], running at
 * [angle] degrees across the width of [part].
 */
class GradientSpan(
    private val startColor: Int,
    private val endColor: Int,
    private val angle: Int,
    private val fullText: String,
    private val part: String,
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint) {
        val width = paint.measureText(part)
        val radians = Math.toRadians(angle.toDouble())
        val dx = (cos(radians) * width).toFloat()
        val dy = (sin(radians) * paint.textSize).toFloat()
        paint.shader = LinearGradient(0f, 0f, dx, dy, startColor, endColor, Shader.TileMode.CLAMP)
    }
}
