/*
 * Applies the AR camera use case to the lazy camera config and sound name, then collects the
 * returned flow.
 */
package app.camera

import app.ar.EffectParams
import app.shared.SharedFlowStep
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class SoundTrackCollector(val viewModel: CameraViewModel, val soundName: String) {
	suspend fun run() {
		val result = EffectParams(
			viewModel.lazyCameraConfig.value, soundName
		).let { viewModel.applyCameraArUseCase.invoke(it) }
		// catch handles only upstream failures, not ones thrown by the collector.
		result
		    .onStart(SoundTrackFlowStart(2, null))
		    .catch(SoundTrackFlowStep(null, viewModel, 0))
		    .onCompletion(SharedFlowStep(14, null)).collect(SoundTrackFlowCollector(viewModel, 0))
	}
}
