/*
 * Runs SearchMainLaunchLambda in a fresh scope each time the fragment reaches CREATED and cancels
 * it when the lifecycle drops below that state. The call suspends until the lifecycle is
 * destroyed.
 */
package search.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.search.main.SearchMainFragment
import kotlinx.coroutines.CoroutineScope

class RepeatOnCreatedCoroutine(
    private val fragment: SearchMainFragment
) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            (SearchMainLaunchLambda(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
