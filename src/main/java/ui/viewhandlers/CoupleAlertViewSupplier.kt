/*
 * Supplies an object for a couple top alert view by action code: every nonzero code builds a fresh
 * alert text view. The result is cast unchecked to T, so a mismatched T only fails where the
 * caller uses the value.
 */
package ui.viewhandlers

import io.ixteto.ui.ve.view.CoupleTopAlertView

import gallery.picker.TopAlertRunnable

internal class CoupleAlertViewSupplier<T>(
    private val view: CoupleTopAlertView,
    private val action: Int,
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (action) {
        // Action 0 is the auto-hide runnable, which hides both alert views.
        0 -> TopAlertRunnable(view, 1)
        1 -> CoupleTopAlertView.createAlertTextView(view)
        else -> CoupleTopAlertView.createAlertTextView(view)
    } as T
}
