/*
 * Collects the view model's events for as long as the launching scope runs, and hands each one to
 * an EventCollector for the activity with type 16.
 */
package login

import collectors.EventCollector
import io.ixteto.ui.v2.login.LoginActivity
import kotlinx.coroutines.CoroutineScope

class LoginStateObserverCoroutine(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {
  constructor(activity: LoginActivity, continuation: kotlin.coroutines.Continuation<*>?) : this(activity)

  override suspend fun invoke(scope: CoroutineScope) {
    activity.viewModel.events.collect(EventCollector(activity, 16))
  }
}
