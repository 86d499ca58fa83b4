/*
 * Runs the three list collectors concurrently while the fragment is at least CREATED;
 * repeatOnLifecycle cancels them below that state and relaunches them when it returns.
 */
package search.pick3rd

import androidx.lifecycle.Lifecycle
import io.ixteto.ui.v2.search.tab.pick.tab.tab3rd.SearchPick3rdFragment
import kotlinx.coroutines.launch
import support.CoroutineSupport
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectWhileCreated(fragment: SearchPick3rdFragment) {
    fragment.repeatOnLifecycle(
        Lifecycle.State.CREATED
    ) {
        launch { collectItems(fragment) }
        launch { collectLoading(fragment) }
        launch { collectEmpty(fragment) }
    }
}
