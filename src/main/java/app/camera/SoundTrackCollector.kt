package app.camera

import app.ar.EffectParams
import app.shared.SharedFlowStep
import oz.t_2
import oz.v_2
import oz.x_2

class SoundTrackCollector(val viewModel: CameraViewModel, val soundName: String) {
	suspend fun run() {
		// The AR use case has to finish first, since its result seeds the sound track flow.
		val result = EffectParams(
			viewModel.lazyCameraConfig.value, soundName
		).let { viewModel.applyCameraArUseCase.p(it) }
		// run suspends until this chain stops emitting into SoundTrackFlowCollector.
		t_2(
			x_2(v_2(SoundTrackFlowStart(2, null), result), SoundTrackFlowStep(null, viewModel, 0)),
			SharedFlowStep(14, null)
		).collect(SoundTrackFlowCollector(viewModel, 0))
	}
}
