package app.dialog

import android.content.Context

/** A kind of dialog button (positive, negative, neutral), which builds its view. */
sealed interface ButtonVariant {

    /** The button for a row of buttons laid out in [orientation]. */
    fun create(orientation: Int, context: Context): DialogButton

    fun createView(orientation: Int, context: Context): DialogButton = create(orientation, context)
}
