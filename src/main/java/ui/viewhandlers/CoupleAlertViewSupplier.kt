package ui.viewhandlers

import io.ixteto.ui.ve.view.CoupleTopAlertView

import gallery.picker.CoupleAlertAction

/**
 * Actions 1 and above all create a new alert text view.
 */
internal class CoupleAlertViewSupplier(
    private val view: CoupleTopAlertView,
    private val action: Int,
) : () -> Any {

    override fun invoke(): Any = when (action) {
        // Action 0 wraps the view in a CoupleAlertAction of kind 1.
        0 -> CoupleAlertAction(view, 1)
        1 -> CoupleTopAlertView.createAlertTextView(view)
        else -> CoupleTopAlertView.createAlertTextView(view)
    }
}
