package app.maintenance

import androidx.lifecycle.x_2

import io.ixteto.ui.activities.maintenance.MaintenanceActivity

import ow.i_2
import androidx.lifecycle.repeatOnLifecycle

class MaintenanceLifecycleLauncher(private val act: MaintenanceActivity) {

    suspend operator fun invoke() {
        // Runs the launch step against the activity with the STARTED lifecycle state.
        act.repeatOnLifecycle(x_2.STARTED, MaintenanceLaunchContinuation(act, null))
    }

}
