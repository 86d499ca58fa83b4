/*
 * Passes each loading value to showLoading, cancelling any unfinished call when a newer value
 * arrives.
 */
package app.settings

import io.ixteto.ui.fragments.setting.SettingFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun SettingFragment.observeLoading() {
    this.viewModel.loading
        .collectLatest(this::showLoading)
}
