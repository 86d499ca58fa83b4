/*
 * Forwards each toggleEnabled value from the main view model to the bottom navigation updater.
 */
package app.benefits

import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import kotlinx.coroutines.flow.collect

internal suspend fun BenefitsFragment.collectToggleEnabled() {
    mainViewModel().toggleEnabled.collect { enabled ->
        updateToggleEnabled(enabled)
    }

}
