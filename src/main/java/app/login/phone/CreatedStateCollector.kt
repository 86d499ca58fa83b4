/*
 * Runs LoginLaunchJobsLambda in a scope that repeatOnLifecycle starts at CREATED, cancels below
 * CREATED and restarts when the activity returns to it.
 */
package app.login.phone

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import io.ixteto.ui.v2.login.phone.LoginWithPhoneActivity

suspend fun CreatedStateCollector(self: LoginWithPhoneActivity) {
    self.repeatOnLifecycle(Lifecycle.State.CREATED) {
        (LoginLaunchJobsLambda(self, null) as suspend (CoroutineScope) -> Unit)(this)
    }
}
