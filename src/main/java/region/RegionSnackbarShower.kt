/*
 * Shows an error state's message as a styled snackbar on the region screen's root view, with a
 * bottom margin taken from the dp58 dimension.
 */
package region

import app.util2.showStyledSnackBar
import io.ixteto.th.R
import io.ixteto.ui.v2.userregion.RegionSelectionFragment
import message.ErrorState

internal suspend fun showRegionSnackbar(
    fragment: RegionSelectionFragment,
    errorState: ErrorState,
) {
    val activity = fragment.requireActivity()
    // This cast throws ClassCastException if the binding is another type.
    val view = (fragment.binding as app.binding.RegionSelectionBaseBinding).root
    val text = fragment.getString(errorState.messageRes)
    val marginBottom = fragment.resources.getDimension(R.dimen.dp58).toInt()
    activity.showStyledSnackBar(view, text, bottomMargin = marginBottom)
}
