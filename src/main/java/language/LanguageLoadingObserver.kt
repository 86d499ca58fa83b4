/*
 * Forwards each value of the view model's loading flow to the fragment's showLoading as it is
 * collected.
 */
package language

import io.ixteto.ui.fragments.setting.account.language.LanguageFragment
import kotlinx.coroutines.flow.collectLatest

class LanguageLoadingObserver(private val fragment: LanguageFragment) {
    suspend fun run() {
        fragment.viewModel.loading.collectLatest { loading ->
            fragment.showLoading(loading)
        }
    }
}
