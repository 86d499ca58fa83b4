package app.camera

import app.editor.action2.OnMaxRangeRecording
import kotlinx.coroutines.delay

class RecordingTimerLoop(val viewModel: CameraViewModel) {
	suspend fun run() {
		with(viewModel) { // updates progress every 50 ms and stops at the maximum duration
			// The loop ends once torchRequested turns false.
			while (torchRequested.value) {
				delay(50)
				progressState.value = elapsedTime
				// This clip plus earlier clips, e.g. 4000 + 11000 ≥ 15000, stops recording.
				if ((elapsedTime + totalRecordedDuration) >= recordingDuration.value) {
					stopRecording()
					sendEffect(OnMaxRangeRecording.INSTANCE)
				}
			}
		}
	}
}
