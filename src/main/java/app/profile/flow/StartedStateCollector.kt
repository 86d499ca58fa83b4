/*
 * Runs StartedStateBlock each time the fragment reaches STARTED and cancels it when the fragment
 * stops; the call suspends until the lifecycle is destroyed.
 */
package app.profile.flow

import androidx.lifecycle.Lifecycle
import app.lambdas.CoroutineSupport
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

class StartedStateCollector(
    private val fragment: ProfileFollowFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StartedStateBlock(fragment)(this)
        }
    }
}
