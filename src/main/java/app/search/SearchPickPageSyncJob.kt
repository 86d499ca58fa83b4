/*
 * Moves the celebrity tab pager to each page position sent through the navigator's channel. It
 * loops until that channel is closed or the coroutine is cancelled.
 */
package app.search

import io.ixteto.ui.v2.search.tab.pick.SearchPickFragment
import kotlinx.coroutines.CoroutineScope
import app.binding.TodayCelebTabBinding

class SearchPickPageSyncJob(
    private val fragment: SearchPickFragment
) : suspend (CoroutineScope) -> Unit {

    /** The form SearchPickLoadCoroutine launches it in: R8's continuation argument is not needed. */
    constructor(fragment: SearchPickFragment, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) {
        for (position in fragment.navigator.pagePositionChannel) {
            // Out-of-range positions are dropped: with three pages, 0 to 2 are applied while -1
            // and 3 are skipped.
            if (position < 0) continue

            if (position < fragment.pagerAdapter.itemCount) {
                (fragment.binding as TodayCelebTabBinding)
                    .run {
                        currentPosition = position
                    }
            }
        }
    }
}
