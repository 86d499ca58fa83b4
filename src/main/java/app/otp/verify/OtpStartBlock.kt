package app.otp.verify

import app.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow

/**
 * The code screen's resend countdown, run when the view model starts and before each new code is
 * sent: three minutes, ticking every second (as OtpCountdownTimer), counted down in resendFlow.
 */
class OtpStartBlock(private val viewModel: OtpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (seconds in 180 downTo 0) {
            viewModel.resendFlow.value = seconds
            if (seconds > 0) delay(1_000L)
        }
    }
}

/** The resend countdown of the code screen's view model, which the screen holds under its base type. */
val BaseViewModel<*>.resendFlow: StateFlow<Int> get() = (this as OtpViewModel).resendFlow
