/*
 * Switches the camera controls by visibility: true animates controls in and passes the duration
 * group view to ViewHelpers.invisible, false animates them out.
 */
package app.camera

import com.bumptech.glide.ViewHelpers
import io.ixteto.ui.ve.camera.main.VECameraActivity
import io.ixteto.ui.ve.camera.main.durationGroupView

class DurationGroupVisibility(val visible: Boolean, val activity: VECameraActivity) {
	fun update() {
		when (visible ) {
			true -> {
				with(activity) {
					animateControlsIn()
					ViewHelpers.invisible(binding.durationGroupView)
				}
			}
			else -> {
				with(activity) {
					animateControlsOut()
				}
			}
		}
	}
}
