/*
 * Runnable posted on the top alert view: mode 0 shows the edit prompt, and any other mode hides
 * both of the view's child views through CoupleTopAlertView's helpers.
 */
package gallery.picker

import io.ixteto.ui.ve.view.CoupleTopAlertView

class TopAlertRunnable(
    private val view: CoupleTopAlertView,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> view.showAlert("Choose the photo/video you want to edit")
            else -> {
                view.hide(CoupleTopAlertView.firstView(view))
                view.hide(CoupleTopAlertView.secondView(view))
            }
        }
    }
}
