/*
 * Runs OtpFlowCollector whenever the activity is at least RESUMED, cancels it when the activity
 * pauses and starts it again on the next resume.
 */
package app.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun TVOTPActivity.observeResumedLifecycle() {
    repeatOnLifecycle(Lifecycle.State.RESUMED, OtpFlowCollector(this, null) as suspend CoroutineScope.() -> Unit)
}
