/*
 * Reacts to font callbacks for a target chosen by kind. Kind 0 updates a Chip's text when a
 * typeface arrives. Any other kind runs notifyFontChanged on both callbacks, but only for
 * typefaces that are not fallbacks.
 */
package app.ui.outline

import android.graphics.Typeface
import com.google.android.material.chip.Chip
import kotlin.jvm.internal.m_2

class TypefaceCallback(val target: Any, val kind: Int) : m_2() {
    override fun M0(i: Int) {
        when (kind) {
            0 -> Unit
            else -> (target as com.google.android.material.internal.m_2).notifyFontChanged()
        }
    }

    override fun N0(typeface: Typeface?, isFallback: Boolean) {
        when (kind) {
            0 -> (target as Chip).applyTypefaceToTextIfNecessary()
            else -> if (!isFallback) (target as com.google.android.material.internal.m_2).notifyFontChanged()
        }
    }

    private fun Chip.applyTypefaceToTextIfNecessary() {
        // When the value read from e prefers its own text, the chip takes that text; otherwise it
        // keeps its current text.
        val drawable = this.e
        text = if (drawable.preferDrawableText) drawable.text else text
        // requestLayout and invalidate make the chip measure and draw again with the new text.
        requestLayout()
        invalidate()
    }

    private fun com.google.android.material.internal.m_2.notifyFontChanged() {
        d = true
        // The call to a is skipped when e.get() returns null.
        e.get()?.a()
    }
}
