package extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Runs a use case's flow behind the screen's loading state: [showLoading] when it starts,
 * [hideLoading] when it ends either way, and a failure goes to [showError] instead of the collector.
 */
fun <T> Flow<T>.executeWithErrorCheck(
    showLoading: () -> Unit,
    hideLoading: () -> Unit,
    showError: (Throwable) -> Unit,
): Flow<T> = onStart { showLoading() }
    .onCompletion { hideLoading() }
    .catch { showError(it) }
