package app.camera

import com.bumptech.glide.f_2
import io.ixteto.ui.ve.camera.main.VECameraActivity
import io.ixteto.ui.ve.camera.main.durationGroupView

class DurationGroupVisibility(val visible: Boolean, val activity: VECameraActivity) {
	fun update() {
		when (visible ) {
			true -> {
				with(activity) {
					animateControlsIn()
					// Only showing touches durationGroupView; hiding just animates the controls
					// out.
					f_2.L(binding.durationGroupView)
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
