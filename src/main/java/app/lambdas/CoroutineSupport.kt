package app.lambdas

import androidx.lifecycle.lifecycleScope
import app.profile.flow.ListRefreshLambda
import app.profile.flow.ProfileFollowFragment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The follow list pages' collectors that R8 merged into one class. */
object CoroutineSupport {

    /** Shows the rows that [trigger] gives (the empty list's message row) in the page's empty-state adapter. */
    fun observeRefreshTrigger(fragment: ProfileFollowFragment, trigger: StateFlow<List<Any>>) {
        fragment.lifecycleScope.launch {
            trigger.collectLatest(ListRefreshLambda(fragment, null) as suspend (List<Any>) -> Unit)
        }
    }
}
