/*
 * Passes each sendOtpState value to onSendOtpStateChanged. Nothing arrives until
 * buttonUpdateChannel has emitted once.
 */
package app.login.phone

import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

typealias CollectSendOtpStateLambda = suspend CoroutineScope.() -> Unit

fun LoginWithPhoneActivity.collectSendOtpState(): CollectSendOtpStateLambda = {
    viewModel.sendOtpState.collectLatest { state ->
        onSendOtpStateChanged(state)
    }
}
