/*
 * Collects the view model's loginState and hands each value to LoginActivityInitializer, either
 * through the extension or through a suspending function object.
 */
package login

import io.ixteto.ui.v2.login.LoginActivity
import kotlinx.coroutines.flow.collect

suspend fun LoginActivity.LoginStateObserver() {
    // collect suspends until loginState completes or the calling coroutine is cancelled.
    viewModel.loginState.collect { (LoginActivityInitializer(this@LoginStateObserver, null) as suspend (Any?) -> Unit).invoke(it) }
}

/** Runs [LoginStateObserver] for [activity], as a coroutine that LoginActivityLauncher starts. */
class LoginStateObserver(private val activity: LoginActivity, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.LoginStateObserver()
}
