/*
 * Carries the extractor, the frame time and the closest-or-not choice that ChainRunner.runStep
 * reads.
 */
package app.flow.chain

import app.video.thumbnail.VideoFrameExtractor

data class ChainStep(
    val retriever: VideoFrameExtractor,
    val frameMs: Long,
    val isClosest: Boolean
) {
    override fun toString(): String =
        "Params(retriever=$retriever, frameMs=$frameMs, isClosest=$isClosest)"
}
