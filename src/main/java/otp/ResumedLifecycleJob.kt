/*
 * Runs OtpAlertsCoroutine each time the screen is resumed and cancels it when the screen pauses.
 */
package otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.settings.otp.fanc.FanCOTPActivity
import kotlinx.coroutines.CoroutineScope

suspend fun FanCOTPActivity.resumedLifecycleJob() {
    repeatOnLifecycle(Lifecycle.State.RESUMED, OtpAlertsCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
}
