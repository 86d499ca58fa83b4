/*
 * Builds and sends the camera_recording_complete analytics event. It classifies the recorded
 * clips, stores an updated copy of the view model's analytic event with camera and recording
 * settings, then builds the parameters from that copy and passes the event to f0_2.trackEvent.
 */
package app.camera

import app.analytics2.AnalyticsEvent
import app.prefs2.AuthLocalRepoImpl
import lz.f0_2

class CameraRecordingCompleteTask(val viewModel: CameraViewModel) {
	fun run() {
		val hasVideo = viewModel.recordedClipList.any { it.second == "video" }
		val hasPhoto = viewModel.recordedClipList.any { it.second == "photo" }
		// Both types give mix, only photos give photo, and anything else, even no clips, gives
		// video.
		val gallery = when {
			hasPhoto && hasVideo -> {
				"mix"
			}
			hasPhoto -> {
				"photo"
			}
			else -> {
				"video"
			}
		}
		var copy2 =
			viewModel.analyticEvent.copy(
				gallery,
				if (viewModel.isFrontCamera.value) "front" else "back",
				viewModel.getSound()?.id,
				viewModel.timer,
				viewModel.playbackSpeed,
				viewModel.recordingOption,
				viewModel.recordingDuration.value.toInt() / 1000,
				if (viewModel.isFlashAvailable.value) "on" else "off",
			)
		viewModel.analyticEvent = copy2
		val event = AnalyticsEvent(arrayOf(0), "camera_recording_complete")
		event.params = with(viewModel.analyticEvent) {
			buildMap<String, Any> {
				set("profile_id", (viewModel.authRepo as AuthLocalRepoImpl).cachingProfileId)
				set("gallery", gallery)
				set("reverse", reverse)
				// sound_id is left out when soundId is null or 0.
				soundId?.takeIf { it != 0 }?.let { set("sound_id", it) }
				set("timer", timer)
				set("speed", speed)
				set("sec", sec)
				set("flash", flash)
			}
		}
		f0_2.trackEvent(event)
	}
}
