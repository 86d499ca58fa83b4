/*
 * Drives the resend label from the view model's timer pair. When resend is enabled, the label
 * shows the resend text. Otherwise it shows the seconds left.
 */
package app.login.phone

import app.binding.LoginPhoneBindingBase
import io.ixteto.th.R
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

typealias CollectResendStateLambda = suspend CoroutineScope.() -> Unit

fun LoginWithPhoneActivity.collectResendState(): CollectResendStateLambda = {
    viewModel.timerViewFlow.collectLatest { timer ->
        val loginBinding = binding as LoginPhoneBindingBase
        val resendView = loginBinding.tvResend
        resendView.isEnabled = timer.first
        if (resendView.isEnabled) {
            resendView.setText(R.string.re_send)
        } else {
            // Only Korean uses the formatted string resource; other languages get the bare number
            // with an s, e.g. 30 gives "30s".
            val isKorean = appPreferences.language == "ko"
            resendView.text = if (isKorean) {
                getString(R.string.format_second, timer.second.toString())
            } else {
                "${timer.second}s"
            }
        }
    }
}
