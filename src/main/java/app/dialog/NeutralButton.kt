/*
 * Factory object that builds a NeutralButtonView for the given orientation; instance returns the
 * object itself.
 */
package app.dialog

import android.content.Context

data object NeutralButton : ButtonVariant {
    /** The screens read the object as `NeutralButton.instance`. */
    val instance: NeutralButton get() = this

    override fun create(
        orientation: Int,
        context: Context
    ): DialogButton {
        return NeutralButtonView(context, orientation)
    }

    override fun toString(): String = "Neutral"
}
