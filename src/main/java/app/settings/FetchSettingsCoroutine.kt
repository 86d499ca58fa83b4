/*
 * Shows loading, then asks sharedViewModel to fetch, hiding loading in its callback.
 */
package app.settings

import io.ixteto.ui.fragments.setting.SettingFragment
import app.home2.sharedViewModel

internal suspend fun SettingFragment.fetchSettings() {
    viewModel.showLoading()
    sharedViewModel.fetch { viewModel.hideLoading() }
}
