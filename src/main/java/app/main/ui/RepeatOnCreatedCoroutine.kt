/*
 * Passes ObserveStateCoroutine, built with a null continuation, to the fragment's repeatOnState
 * with CREATED as the state.
 */
package app.main.ui

import androidx.lifecycle.Lifecycle
import app.lifecycle.repeatOnState
import kotlinx.coroutines.CoroutineScope

class RepeatOnCreatedCoroutine(
    val fragment: BaseFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = Lifecycle.State.CREATED
        val block = ObserveStateCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit
        fragment.repeatOnState(state, block)
    }
}
