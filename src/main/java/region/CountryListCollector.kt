/*
 * Passes each item from the view model's intentFlow to the fragment's handleEffect, suspending
 * while it collects.
 */
package region

import io.ixteto.ui.v2.userregion.RegionSelectionFragment

internal suspend fun collectCountryList(fragment: RegionSelectionFragment) {
    val regionViewModel = fragment.viewModel
    regionViewModel.intentFlow.collect { effect ->
        fragment.handleEffect(effect)
    }
}
