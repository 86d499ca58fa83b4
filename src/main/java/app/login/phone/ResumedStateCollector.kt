/*
 * Runs LoginSecondaryLaunchLambda in a scope that repeatOnLifecycle starts at RESUMED, cancels
 * below RESUMED and restarts when the activity returns to it.
 */
package app.login.phone

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity

suspend fun ResumedStateCollector(self: LoginWithPhoneActivity) {
    self.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        (LoginSecondaryLaunchLambda(self, null) as suspend (CoroutineScope) -> Unit)(this)
    }
}
