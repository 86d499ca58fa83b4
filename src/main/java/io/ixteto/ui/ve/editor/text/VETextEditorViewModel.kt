package io.ixteto.ui.ve.editor.text

import android.view.Gravity

/**
 * The text editor's style choices, as its view model (ui.ve.texteditor.TextEditorViewModel) and
 * the dialog's collectors name them.
 */
object VETextEditorViewModel {

    /** The text's alignment, cycled by the align button in this order. */
    enum class TextGravity(@JvmField val gravity: Int) {
        LEFT(Gravity.START or Gravity.CENTER_VERTICAL),
        CENTER(Gravity.CENTER),
        RIGHT(Gravity.END or Gravity.CENTER_VERTICAL);

        fun alignment(): Int = gravity
    }

    /**
     * The text's background box, cycled by the background button in this order: none (the text
     * in the chosen colour), a black box behind light text, a box in the chosen colour behind
     * black text.
     */
    enum class TextBackground {
        OFF_TEXT,
        IN_TEXT,
        EDGE_TEXT;

        companion object {
            /** No box: the start. */
            @JvmField
            val DEFAULT = OFF_TEXT

            /** The black box. */
            @JvmField
            val BLACK = IN_TEXT

            /** The box in the chosen colour, the one the colour list changes. */
            @JvmField
            val COLOR = EDGE_TEXT
        }
    }
}
