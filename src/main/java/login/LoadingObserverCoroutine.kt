/*
 * Follows the view model's loading flag for as long as the launching scope runs, and passes each
 * value to the activity's showLoading. collectLatest cancels an update still running when a newer
 * value arrives.
 */
package login

import io.ixteto.ui.v2.login.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LoadingObserverCoroutine(private val activity: LoginActivity) : suspend (CoroutineScope) -> Unit {
  constructor(activity: LoginActivity, continuation: kotlin.coroutines.Continuation<*>?) : this(activity)

  override suspend fun invoke(scope: CoroutineScope) {
    activity.viewModel.loading.collectLatest(LoadingVisibilityReference(activity))
  }
}
