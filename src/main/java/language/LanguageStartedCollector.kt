/*
 * Runs BackPressTarget whenever the fragment's lifecycle reaches CREATED, cancelling it when the
 * lifecycle falls below CREATED.
 */
package language

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.account.language.LanguageFragment

class LanguageStartedCollector(private val fragment: LanguageFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED, BackPressTarget(fragment, null))
    }
}
