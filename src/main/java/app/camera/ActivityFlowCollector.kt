/*
 * Collects the view model's sound state flow into a ClearLoadingJob handler bound to this
 * activity.
 */
package app.camera

import t4.collectFlow
import io.ixteto.ui.ve.camera.main.VECameraActivity

class ActivityFlowCollector(val activity: VECameraActivity) {
	suspend fun run() {
		with(activity) {
			collectFlow(viewModel2.soundStateFlow, ClearLoadingJob(activity, null))
		}
	}
}
