package app.lambdas

import androidx.lifecycle.lifecycleScope
import app.profile.flow.ProfileFollowFragment
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The follow list pages' collectors that R8 merged into one class. */
object CoroutineSupport {

    /** Shows the rows that [trigger] gives whenever the list changes outside the page. */
    fun observeRefreshTrigger(fragment: ProfileFollowFragment, trigger: StateFlow<List<Any>>) {
        fragment.lifecycleScope.launch {
            trigger.collect { rows -> if (rows.isNotEmpty()) fragment.getProfileProvider().submitList(rows, null) }
        }
    }
}
