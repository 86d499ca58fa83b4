package region

import flows.collectInLifecycle
import io.ixteto.ui.v2.userregion.RegionSelectionFragment

/**
 * Shows a snackbar for each error event from the view model's eventFlow, collected with
 * collectInLifecycle.
 */
internal suspend fun collectShowEffects(fragment: RegionSelectionFragment) {
    val regionViewModel = fragment.viewModel
    regionViewModel.eventFlow.collectInLifecycle { event ->
        showRegionSnackbar(fragment, event)
    }
}
