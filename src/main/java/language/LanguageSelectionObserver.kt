/*
 * Passes every value of the view model's effect flow to an EffectAdapter built for this fragment
 * with kind 9.
 */
package language

import effects2.EffectAdapter
import io.ixteto.ui.fragments.setting.account.language.LanguageFragment

class LanguageSelectionObserver(private val fragment: LanguageFragment) {
    suspend fun run() {
        fragment.viewModel.intentFlow.collect(EffectAdapter(fragment, 9))
    }
}
