/*
 * Reruns the observers each time the lifecycle reaches CREATED and cancels them below it.
 */
package app.home2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun FollowingFragment.collectWhileCreated() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        startObservers(this@collectWhileCreated)
    }
}
