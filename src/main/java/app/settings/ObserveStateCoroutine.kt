/*
 * Collects the view model's effects with the handler that actionEffect returns.
 */
package app.settings

import io.ixteto.ui.fragments.setting.SettingFragment

internal suspend fun SettingFragment.observeState() {
    this.viewModel.effects
        .collect(this.actionEffect())
}
