package app.limitwarning

import android.view.View
import app.event.OnClickCommunityGuidelines as OtherProfileCheatListener

// mode 0 handles the community guidelines link, any other mode the OK button
class WarningDialogClick(
    private val dialog: LimitWarningDialogFragment,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                // The event is set before dismissing so the shared view model receives it even
                // though this dialog is going away.
                dialog.viewModel.sendIntent(OtherProfileCheatListener)
                dialog.dismiss()
            }

            else -> {
                // Every mode other than 0 only closes the dialog and sends no event.
                dialog.dismiss()
            }
        }
    }
}
