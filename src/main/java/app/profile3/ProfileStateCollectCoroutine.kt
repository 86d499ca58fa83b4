/*
 * Collects non-null page-index events from AppViewModel and passes each index to
 * ExpandAppBarCoroutine.
 */
package app.profile3

import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import feed.AppViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class ProfileStateCollectCoroutine(
    private val fragment: PersonalProfileMainFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(fragment: PersonalProfileMainFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * The scope is ignored; both entry points run the same collection.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * With collectLatest, a handler still running when a newer index arrives is cancelled.
     */
    suspend operator fun invoke() {
        (fragment.lazyViewModel.value as AppViewModel).pageIndexEventsFlow.filterNotNull()
            .collectLatest(ExpandAppBarCoroutine(fragment)::invoke)
    }
}
