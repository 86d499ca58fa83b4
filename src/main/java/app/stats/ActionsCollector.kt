/*
 * Reruns the fragment's bindData each time the session repository's balances flow emits.
 */
package app.stats

import flows.collectEach
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectActions(fragment: PointDialogFragment) {
    fragment.getSessionRepository().balances.collectEach {
        fragment.bindData()
    }
}
