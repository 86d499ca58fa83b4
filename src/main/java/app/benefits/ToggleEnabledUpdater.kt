/*
 * Enables or disables the bottom navigation toggle and needs binding set to a MainContentBinding.
 */
package app.benefits

import app.binding.MainContentBinding
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment

internal suspend fun BenefitsFragment.updateToggleEnabled(enabled: Boolean) {
    (binding!! as MainContentBinding).bottomNavigation.setToggleEnabled(enabled)

}
