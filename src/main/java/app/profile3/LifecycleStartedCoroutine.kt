/*
 * Runs PersonalProfileLoadCoroutine whenever the fragment is at least STARTED, cancels it on stop
 * and invokes it again on each return; invoke suspends until the lifecycle is destroyed.
 */
package app.profile3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import kotlinx.coroutines.CoroutineScope

class LifecycleStartedCoroutine(
    private val fragment: PersonalProfileMainFragment
) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = PersonalProfileLoadCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
