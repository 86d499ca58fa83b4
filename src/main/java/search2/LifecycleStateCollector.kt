/*
 * Runs LifecycleStateBlock with the activity while it is at least CREATED. Being a suspend
 * function type, it can be passed straight to a coroutine builder, and invoke simply calls
 * collect.
 */
package search2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.search.tab.pick.blocked.SearchPickBlockedActivity

class LifecycleStateCollector(private val activity: SearchPickBlockedActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  /** The screen's form: R8's continuation argument is not needed. */
  constructor(activity: SearchPickBlockedActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

  suspend fun collect() {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED, LifecycleStateBlock(activity))
  }
}
