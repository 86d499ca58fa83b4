/*
 * Fetches benefits and updates the UI under repeatOnState for the RESUMED state, passing the main
 * view model.
 */
package app.benefits

import androidx.lifecycle.Lifecycle
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import lifecycle.repeatOnState

internal suspend fun BenefitsFragment.collectWhileResumed() {
    repeatOnState(Lifecycle.State.RESUMED) {
        fetchBenefitsAndUpdateUI(viewModel = mainViewModel())
    }

}
