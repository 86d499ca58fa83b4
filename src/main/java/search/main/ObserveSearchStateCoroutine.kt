/*
 * Binds each tobeCelebPeriod value from the main view model to the bottom navigation. It is typed
 * as a suspend function of CoroutineScope so it can be handed to a launcher, and it ignores that
 * scope.
 */
package search.main

import io.ixteto.ui.v2.search.main.SearchMainFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveSearchStateCoroutine(private val fragment: SearchMainFragment, completion: Continuation<Unit>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        fragment.getMainViewModel().tobeCelebPeriod.collectLatest { BindTobeCelebPeriodCoroutine(fragment).invoke(it) }
    }
}
