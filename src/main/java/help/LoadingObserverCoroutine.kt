package help

import app.viewmodel.showLoading
import io.ixteto.ui.fragments.setting.help.HelpSettingFragment
import t4.collectWith

/**
 * Suspends while collecting uiState, passing each emission to showLoading.
 */
suspend fun observeLoading(fragment: HelpSettingFragment) {
    fragment.apply {
            collectWith(viewModel.uiState, this::showLoading)
    }
}
