/*
 * Runs OtpLaunchCoroutine each time the screen reaches CREATED and cancels it when the lifecycle
 * falls below that state.
 */
package otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity
import kotlinx.coroutines.CoroutineScope

suspend fun FanCOTPActivity.createdLifecycleJob() {
    repeatOnLifecycle(Lifecycle.State.CREATED, OtpLaunchCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
}
