package report

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Collects loading events only while RESUMED; leaving cancels the collector and returning restarts
 * it.
 */
suspend fun ReportMenuFragment.collectOnResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch { collectEvents() }
    }
}
