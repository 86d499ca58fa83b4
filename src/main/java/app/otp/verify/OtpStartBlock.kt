package app.otp.verify

import app.timer.TimerState
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The code screen's resend countdown started, when the view model starts and before each new code is
 * sent (as OtpStateResetCoroutine): the view model's OtpCountdownTimer, put back to INITIAL once it has
 * finished or was cancelled, is started; it counts down in resendFlow. A running one goes on.
 */
class OtpStartBlock(private val viewModel: OtpViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timer = viewModel.shimmerItem as OtpCountdownTimer
        if (timer.state == TimerState.FINISHED || timer.state == TimerState.CANCELED) timer.transitionTo(TimerState.INITIAL)
        timer.transitionTo(TimerState.RUNNING)
    }
}

/** The resend countdown of the code screen's view model, which the screen holds under its base type. */
val BaseViewModel<*>.resendFlow: StateFlow<Int> get() = (this as OtpViewModel).resendFlow
