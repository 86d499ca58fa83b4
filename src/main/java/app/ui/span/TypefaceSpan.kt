/*
 * Defines a span that draws and measures text with a given typeface, in white and without
 * underline.
 */
package app.ui.span

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class TypefaceSpan(val newTypeface: Typeface) : MetricAffectingSpan()
{
    companion object
    {
        @JvmStatic
        fun applyTypeface(paint: Paint, typeface: Typeface)
        {
            val oldStyle = paint.typeface?.style ?: 0
            // fake holds the style bits the old typeface had but the new one lacks. For example,
            // old BOLD_ITALIC and new ITALIC gives BOLD, so the paint fakes bold.
            val fake = oldStyle and typeface.style.inv()

            if (fake and Typeface.BOLD != 0)
            {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0)
            {
                paint.textSkewX = -0.25f
            }

            paint.typeface = typeface
            paint.color = Color.WHITE
            paint.isUnderlineText = false
        }
    }

    override fun updateDrawState(ds: TextPaint)
    {
        applyTypeface(ds, newTypeface)
    }

    override fun updateMeasureState(paint: TextPaint)
    {
        applyTypeface(paint, newTypeface)
    }
}
