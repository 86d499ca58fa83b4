/*
 * Runs MaintenanceLaunchContinuation each time the activity reaches STARTED and cancels that run
 * when it falls below STARTED; invoke suspends until the lifecycle is destroyed.
 */
package app.maintenance

import androidx.lifecycle.Lifecycle

import io.ixteto.ui.activities.maintenance.MaintenanceActivity

import ow.LottieAnimations
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class MaintenanceLifecycleLauncher(private val act: MaintenanceActivity) {

    suspend operator fun invoke() {
        act.repeatOnLifecycle(Lifecycle.State.STARTED, MaintenanceLaunchContinuation(act, null) as suspend CoroutineScope.() -> Unit)
    }

}
