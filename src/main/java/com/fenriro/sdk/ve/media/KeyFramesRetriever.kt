/*
 * Collects key-frame timestamps by stepping through every sample, with 0 always first and no
 * duplicates, then rewinds the extractor.
 */
package com.fenriro.sdk.ve.media

internal object KeyFramesRetriever {

    @JvmStatic
    fun getKeyFrameTimestamps(sourceExtractor: FFmpegMediaExtractor): List<Long> {
        val result = runCatching {
            val keyFrames = linkedSetOf(0L)
            sourceExtractor.seekTo(Long.MIN_VALUE)

            while (sourceExtractor.advance()) {
                if (sourceExtractor.isKeyFrame) {
                    keyFrames.add(sourceExtractor.sampleTime)
                }
            }
            sourceExtractor.seekTo(Long.MIN_VALUE)
            keyFrames.toList()
        }
        // Any exception discards the partial list and also skips the final rewind.
        return result.getOrDefault(emptyList())
    }
}
