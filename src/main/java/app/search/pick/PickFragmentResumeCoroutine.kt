/*
 * Suspends for as long as the fragment's lifecycle lives and starts StartPickShortLoaders each
 * time the fragment reaches RESUMED.
 */
package app.search.pick

import androidx.lifecycle.Lifecycle
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import support.CoroutineSupport
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [StartPickShortLoaders] for the fragment with the RESUMED lifecycle state.
 */
class PickFragmentResumeCoroutine(
    private val fragment: SearchPick1stFragment
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle cancels the block when the state drops below RESUMED and runs it again
        // on the next resume. invoke returns only once the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            (StartPickShortLoaders(fragment, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
