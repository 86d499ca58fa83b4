/*
 * While the fragment is at least RESUMED, repeatOnLifecycle runs the pick-tab load block, cancels
 * it on pause and restarts it on each resume.
 */
package app.search

import androidx.lifecycle.Lifecycle
import io.ixteto.ui.v2.search.tab.pick.SearchPickFragment
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.repeatOnLifecycle

class SearchPickResumeCollector(
    private val fragment: SearchPickFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            SearchPickLoadCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
