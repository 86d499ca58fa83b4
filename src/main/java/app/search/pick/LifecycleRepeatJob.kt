/*
 * Runs StartPickLoaders for the fragment each time its lifecycle reaches CREATED and cancels that
 * work when the fragment is destroyed.
 */
package app.search.pick

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun LifecycleRepeatJob(fragment: SearchPick1stFragment) {
    val state = Lifecycle.State.CREATED
    fragment.repeatOnLifecycle(state) {
        (StartPickLoaders(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
