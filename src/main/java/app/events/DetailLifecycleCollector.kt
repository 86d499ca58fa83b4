/*
 * Runs the LaunchPrimaryLambda block each time the fragment reaches RESUMED, and cancels it
 * whenever the fragment drops below that state.
 */
package app.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun DetailLifecycleCollector(owner: ValbeTorFragment) {
    owner.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
        LaunchPrimaryLambda(owner, null) as suspend CoroutineScope.() -> Unit
    )
}
