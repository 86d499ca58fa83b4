/*
 * Hands each language list from the view model's languageState to the fragment's adapter as it is
 * collected.
 */
package language

import io.ixteto.ui.fragments.setting.account.language.LanguageFragment
import kotlinx.coroutines.flow.collectLatest

class LanguageStateObserver(private val fragment: LanguageFragment) {
    suspend fun run() {
        fragment.viewModel.languageState.collectLatest { list ->
            fragment.adapter.update(list)
        }
    }
}
