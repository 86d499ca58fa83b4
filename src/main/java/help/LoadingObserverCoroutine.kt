package help

import app.viewmodel.showLoading
import io.ixteto.ui.fragments.setting.help.HelpSettingFragment
import t4.collectWith
import app.viewmodel.loading

/**
 * Suspends while collecting the view model's loading flags, passing each to showLoading.
 */
suspend fun observeLoading(fragment: HelpSettingFragment) {
    fragment.apply {
            collectWith(viewModel.loading, this::showLoading)
    }
}
