/*
 * Runs the DeleteAllLinksAction block whenever the fragment reaches RESUMED, cancelling it each
 * time the lifecycle drops below that state.
 */
package language

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.fragments.setting.account.language.LanguageFragment

class LanguageResumedCollector(private val fragment: LanguageFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, DeleteAllLinksAction(fragment, null))
    }
}
