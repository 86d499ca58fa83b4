/*
 * Thumbnail source contract: collect calls return false on failure, so the caller tries the next
 * worker.
 */
package com.fenriro.sdk.ve.thumbs

internal interface ThumbCollectorWorker {
    fun collectFirstFrames(): Boolean
    fun collect(thumbIndices: List<IntRange>): Boolean
    fun setParams(config: ThumbRequestParams.ThumbsConfig, videoParams: List<ThumbSingleVideoParams>)
    fun stop() = Unit
    fun destroy() = Unit
}
