/*
 * Hands every effect to onEffect with collect, so a handler still running is never cancelled.
 */
package app.login.phone

import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity
import kotlinx.coroutines.CoroutineScope

typealias CollectUiStateLambda = suspend CoroutineScope.() -> Unit

fun LoginWithPhoneActivity.collectUiState(): CollectUiStateLambda = {
    loginViewModel.effect.collect { effect ->
        onEffect(effect)
    }
}
