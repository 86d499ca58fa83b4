package io.ixteto.lib.element

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import app.editor.ui.AdjustmentValues

/**
 * The style of a text element, built up by the text editor and applied to its preview and to the
 * placed text: colour, typeface, gravity, padding and background box.
 */
class TextStyleBuilder {

    /** The parts of a style that can be set. */
    enum class TextStyle { SIZE, COLOR, GRAVITY, FONT_FAMILY, BACKGROUND, PADDING }

    private val values = HashMap<TextStyle, Any>()

    /** The chosen colour entry: a colour value, or -1 for none chosen (the text keeps its colour). */
    fun setIndex(color: Int) {
        if (color == -1) values.remove(TextStyle.COLOR) else values[TextStyle.COLOR] = color
    }

    fun setColor(color: Int) {
        values[TextStyle.COLOR] = color
    }

    fun setGravity(gravity: Int) {
        values[TextStyle.GRAVITY] = gravity
    }

    fun setVerticalPadding(padding: Int) {
        values[TextStyle.PADDING] = padding
    }

    fun setTypeface(typeface: Typeface?) {
        if (typeface == null) values.remove(TextStyle.FONT_FAMILY) else values[TextStyle.FONT_FAMILY] = typeface
    }

    fun setTextSize(size: Float) {
        values[TextStyle.SIZE] = size
    }

    /**
     * The background box: [AdjustmentValues.brightness] is its colour (0 for none) and
     * [AdjustmentValues.intensity] its corner radius and side padding.
     */
    fun setBackground(background: AdjustmentValues) {
        values[TextStyle.BACKGROUND] = background
    }

    fun applyTo(textView: TextView) {
        (values[TextStyle.SIZE] as? Float)?.let { textView.textSize = it }
        (values[TextStyle.COLOR] as? Int)?.let { textView.setTextColor(it) }
        (values[TextStyle.FONT_FAMILY] as? Typeface)?.let { textView.typeface = it }
        textView.gravity = (values[TextStyle.GRAVITY] as? Int) ?: Gravity.CENTER
        val vertical = (values[TextStyle.PADDING] as? Int) ?: textView.paddingTop
        val background = values[TextStyle.BACKGROUND] as? AdjustmentValues
        val horizontal = background?.intensity?.toInt() ?: textView.paddingLeft
        textView.setPadding(horizontal, vertical, horizontal, vertical)
        if (background == null || background.brightness == Color.TRANSPARENT) {
            textView.background = null
        } else {
            textView.background = GradientDrawable().apply {
                setColor(background.brightness)
                cornerRadius = background.intensity
            }
        }
    }
}
