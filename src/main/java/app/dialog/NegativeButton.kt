/*
 * Factory object that builds a NegativeButtonView, passing the orientation through as the button's
 * variant.
 */
package app.dialog

import android.content.Context

data object NegativeButton : ButtonVariant {
    override fun create(
        orientation: Int,
        context: Context
    ): DialogButton {
        return NegativeButtonView(context, orientation)
    }

    override fun toString(): String = "Negative"
}
