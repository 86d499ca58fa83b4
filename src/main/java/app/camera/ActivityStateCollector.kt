/*
 * Collects the view model's UI state flow into an OtherProfileCheatListener bound to this
 * activity.
 */
package app.camera

import t4.collectFlow
import io.ixteto.ui.ve.camera.main.VECameraActivity

class ActivityStateCollector(val activity: VECameraActivity) {
	suspend fun run() {
		with(activity) {
			collectFlow(viewModel2.uiStateFlow, OtherProfileCheatListener(activity, null))
		}
	}
}
