/*
 * Requests video frames through the view model's use case and collects the resulting flow. It
 * attaches onStart, catch and onCompletion steps before passing each value to a
 * ContinuationResumer that wraps the given continuation. The imports swap names: ChainStep here
 * means VideoFrameExtractor, and FrameRequest means the chain ChainStep.
 */
package app.trimming

import app.flow.chain.ChainStep as FrameRequest
import app.video.thumbnail.VideoFrameExtractor as ChainStep
import app.effects.ContinuationResumer
import app.thumbs.ThumbnailFlowStep
import app.thumbs.ThumbnailFlowTailStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.FlowCollector

class ThumbnailExportContinuation(
    private val viewModel: VideoPlayerViewModel,
    private val source: ChainStep,
    private val startTimeMs: Long,
    private val withAudio: Boolean,
    private val collector: kotlinx.coroutines.CancellableContinuation<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
         val audioFlag = withAudio
         val frameSource = source
         val startMs = startTimeMs
         // The request takes source, start time and audio flag in that order.
         val request = FrameRequest(frameSource, startMs, audioFlag)
         val frames = viewModel.videoFrameUseCase.invoke(request)
         val firstStep = NoOpContinuation(2, null) as suspend FlowCollector<Nothing>.() -> Unit
         val withFirstStep = frames.onStart(firstStep)
         val secondStep = ThumbnailFlowStep(2, null)
         // catch only sees failures from upstream, that is the frame flow and the onStart step,
         // and not failures from the completion step or the collector.
         val withSecondStep = withFirstStep.catch(secondStep)
         val tailStep = ThumbnailFlowTailStep(2, null)
         // onCompletion runs once the flow ends, whether it ends normally, by failure or by
         // cancellation.
         val chain = withSecondStep.onCompletion(tailStep)
         // Hands every emitted frame over to the waiting continuation
         val resumer = ContinuationResumer(3, collector)
         chain.collect(resumer)
    }
}
