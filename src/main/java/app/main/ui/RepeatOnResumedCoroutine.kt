/*
 * Passes LaunchChildrenCoroutine, built with a null continuation, to the fragment's repeatOnState
 * with RESUMED as the state.
 */
package app.main.ui

import androidx.lifecycle.Lifecycle
import app.lifecycle.repeatOnState
import kotlinx.coroutines.CoroutineScope

class RepeatOnResumedCoroutine(
    val fragment: BaseFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = Lifecycle.State.RESUMED
        val block = LaunchChildrenCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit
        fragment.repeatOnState(state, block)
    }
}
