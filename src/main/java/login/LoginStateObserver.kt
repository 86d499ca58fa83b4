package login

import io.ixteto.ui.v2.login.LoginActivity
import kotlinx.coroutines.flow.collect

/**
 * Suspends for as long as loginState keeps emitting; each emission reruns the initializer.
 */
suspend fun LoginActivity.LoginStateObserver() {
    viewModel.loginState.collect { (LoginActivityInitializer(this@LoginStateObserver, null) as suspend (Any?) -> Unit).invoke(it) }
}
