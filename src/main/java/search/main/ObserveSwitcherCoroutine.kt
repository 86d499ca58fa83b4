/*
 * Binds each recommended-keyword list from the view model's observableState to the title switcher.
 * It implements the suspend CoroutineScope function type but ignores the scope.
 */
package search.main

import io.ixteto.ui.v2.search.main.SearchMainFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveSwitcherCoroutine(private val fragment: SearchMainFragment, completion: Continuation<Unit>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // collectLatest cannot cancel earlier binds, because each bind is launched in the
        // fragment's lifecycleScope rather than inside this block.
        fragment.viewModel.observableState.collectLatest { BindSwitcherReference(fragment).invoke(it) }
    }
}
