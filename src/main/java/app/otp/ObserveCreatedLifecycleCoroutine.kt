/*
 * Runs OtpLifecycleCollector whenever the activity is at least CREATED, cancels it below that
 * state and starts it again when CREATED returns.
 */
package app.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import io.ixteto.ui.v2.settings.otp.tv.TVOTPActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun TVOTPActivity.observeCreatedLifecycle() {
    repeatOnLifecycle(Lifecycle.State.CREATED, OtpLifecycleCollector(this, null) as suspend CoroutineScope.() -> Unit)
}
