package app.trimming

import app.frames.FrameRequest
import app.thumbs.ThumbnailFlowStep
import app.thumbs.ThumbnailFlowTailStep
import kotlinx.coroutines.CoroutineScope

class ThumbnailExportContinuation(
    private val viewModel: VideoPlayerViewModel,
    private val source: ChainStep,
    private val startTimeMs: Long,
    private val withAudio: Boolean,
    private val collector: lz.k_2
) {
    /**
     * Builds the frame flow for the request, then wraps it in three chained steps before
     * collection.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
         val audioFlag = withAudio
         val frameSource = source
         val startMs = startTimeMs
         val request = FrameRequest(frameSource, startMs, audioFlag)
         val frames = viewModel.videoFrameUseCase.p(request)
         val firstStep = NoOpContinuation(2, null)
         val withFirstStep = oz.v_2(firstStep, frames)
         val secondStep = ThumbnailFlowStep(2, null)
         val withSecondStep = oz.x_2(withFirstStep, secondStep)
         val tailStep = ThumbnailFlowTailStep(2, null)
         val chain = oz.t_2(withSecondStep, tailStep)
         // Hands every emitted frame over to the waiting continuation
         val resumer = ContinuationResumer(3, collector)
         // Suspends until the chain completes; every frame reaches the resumer in emission order.
         chain.collect(resumer)
    }
}
