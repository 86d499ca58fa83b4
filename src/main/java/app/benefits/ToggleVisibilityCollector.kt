/*
 * Forwards each showToggle value from the main view model to the bottom navigation updater.
 */
package app.benefits

import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import kotlinx.coroutines.flow.collect

internal suspend fun BenefitsFragment.collectToggleVisibility() {
    mainViewModel().showToggle.collect { showToggle ->
        updateToggleVisibility(showToggle)
    }

}
