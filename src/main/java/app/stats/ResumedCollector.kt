/*
 * Runs all five collectors as parallel child coroutines while the fragment is resumed. They are
 * cancelled when it leaves that state and relaunched on the next resume.
 */
package app.stats

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.collectResumed(fragment: PointDialogFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch { collectBalance(fragment) }
        launch { collectLoadingState(fragment) }
        launch { collectActions(fragment) }
        launch { collectCelebState(fragment) }
        launch { collectPointsMessage(fragment) }
    }
}
