/*
 * Handles clicks on the language screen. With kind 0, the clicked LanguageItem's code is tracked
 * with the cached profile id and then saved through a SaveLanguage intent; any other kind calls
 * popBack on the fragment.
 */
package language

import app.api.request.ProfileEvent
import app.language2.LanguageItem
import app.language2.SaveLanguage
import app.prefs2.AuthLocalRepoImpl
import io.ixteto.ui.fragments.setting.account.language.LanguageFragment
import app.imageloader.popBack

class LanguageClickHandler(val fragment: LanguageFragment, val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val item = p1 as LanguageItem
                val code = item.code
                lz.f0_2.trackEvent(ProfileEvent((fragment.viewModel.authLocalRepo as AuthLocalRepoImpl).getCachingProfileId(), code, 19))
                fragment.viewModel.sendIntent(SaveLanguage(code))
            }
            else -> {
                popBack(fragment)
            }
        }
    }
}
