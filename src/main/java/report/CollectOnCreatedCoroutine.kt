package report

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Runs the list and result collectors in parallel while the fragment is at least CREATED, and
 * restarts them each time.
 */
suspend fun ReportMenuFragment.collectOnCreated() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch { collectList() }
        launch { collectResult() }
    }
}
