/*
 * Collects the view model's clips flow with an r_2 collector created for this activity.
 */
package app.camera

import androidx.databinding.r_2
import io.ixteto.ui.ve.camera.main.VECameraActivity

class ActivityStatusCollector(val activity: VECameraActivity) {
	suspend fun run() {
		with(activity) {
			viewModel2.clips.collect(r_2(activity, 18))
		}
	}
}
