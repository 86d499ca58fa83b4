/*
 * Emits one video frame for a ChainStep, taken from the step's extractor at frameMs with the
 * getter chosen by isClosest. Below O_MR1 the frame is fetched unscaled and then gets the holder's
 * width and height. From O_MR1 on, the scaled getters receive those sizes directly. When no frame
 * comes back, the holder's bitmap is emitted in its place.
 */
package app.flow.chain

import android.os.Build
import usecase.FlowUseCase
import editor.trimmer.FrameHolder
import kotlinx.coroutines.flow.FlowCollector

class ChainRunner(val variable: FrameHolder) :
    FlowUseCase<Any?, Any?>() {

    override suspend fun execute(collector: FlowCollector<Any?>, value: Any?) {
        // The value must be a ChainStep; any other type fails this cast with a ClassCastException.
        runStep(collector, value as ChainStep)
    }

    suspend fun runStep(
        collector: FlowCollector<Any?>,
        step: ChainStep
    ) {
        val retriever = step.retriever
        val frameMs = step.frameMs
        val isClosest = step.isClosest
        val bitmap = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1 -> {
                // The frame is not scaled down here; only its width and height are set.
                val frame = if (isClosest) {
                    retriever.getFrameAtTimeClosest(frameMs)
                } else {
                    retriever.getFrameAtTimePrevious(frameMs)
                }

                frame?.apply {
                    width = variable.frameWidth
                    height = variable.frameHeight
                }
            }
            else -> {
                if (isClosest) {
                    retriever.getScaledFrameAtTimeClosest(
                        variable.frameWidth, variable.frameHeight, frameMs
                    )
                } else {
                    retriever.getScaledFrameAtTime(
                        variable.frameWidth, variable.frameHeight, frameMs
                    )
                }
            }
        }
        // A null frame from either branch falls back to variable.bitmap, so exactly one value is
        // emitted per step.
        collector.emit(bitmap ?: variable.bitmap)
    }
}
