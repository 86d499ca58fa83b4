/*
 * Factory object for the positive variant: create returns a PositiveButtonView and toString
 * reports "Positive".
 */
package app.dialog

import android.content.Context

data object PositivePalette: ButtonVariant {
    /** The screens read the object as `PositivePalette.instance`. */
    val instance: PositivePalette get() = this

    override fun create(orientation: Int, context: Context): DialogButton {
        return PositiveButtonView(context, orientation)
    }

    override fun toString(): String = "Positive"
}
