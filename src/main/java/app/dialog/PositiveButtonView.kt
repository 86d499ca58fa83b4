/*
 * Positive dialog button: white text on background_color_14, the only one of the three button
 * views here with a different background.
 */
package app.dialog

import android.content.Context
import io.ixteto.th.R

class PositiveButtonView(
    context: Context,
    orientation: Int
) : DialogButton(context, orientation) {
    override val textAppearanceResId: Int
        get() = R.style.TextAppearance_Regular_16

    override val textColorResId: Int
        get() = R.color.white

    override val backgroundResId: Int
        get() = R.color.background_color_14

    override val buttonContentDescription: String = "dialogPositiveButton"

    /**
     * Follows buttonContentDescription so applyStyle reads it already set.
     */
    init {
        applyStyle()
    }
}
