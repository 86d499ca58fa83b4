/*
 * Runs ResumedStateBlock each time the fragment reaches RESUMED and cancels it when the fragment
 * leaves that state; the call suspends until the lifecycle is destroyed.
 */
package app.profile.flow

import androidx.lifecycle.Lifecycle
import app.lambdas.CoroutineSupport
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

class ResumedStateCollector(
    private val fragment: ProfileFollowFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ResumedStateBlock(fragment)(this)
        }
    }
}
