package otp

import io.ixteto.core.data.model.SettingAuthOTP
import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The FanC code screen's steps as its Java coroutines launch them (R8 kept each as a class built with the
// screen or view model and a continuation, which is not needed): each runs the step written under its name.

class CollectStateJob(private val activity: FanCOTPActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectStateJob()
}

class CollectErrorJob(private val activity: FanCOTPActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectErrorJob()
}

class CollectAuthCodeJob(private val activity: FanCOTPActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectAuthCodeJob()
}

class CollectCountdownFlowJob(private val activity: FanCOTPActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectCountdownFlowJob()
}

class EmitAuthOtpJob(
    private val viewModel: FanCOtpViewModel,
    private val otp: SettingAuthOTP,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitAuthOtpJob(otp)
}

class CountdownTickJob(private val viewModel: FanCOtpViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.countdownTickJob()
}

/** No code is cached yet: one is requested (the resend request), whose result starts the countdown. */
class CollectPagerJob(private val viewModel: FanCOtpViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendIntent(ResendOtpAction.instance)
}
