/*
 * Pairs one video's range thumbs meta with its request entry, so both travel together as one
 * value.
 */
package com.fenriro.sdk.ve.thumbs

import com.fenriro.sdk.ve.thumbs.ThumbCollectorThread.ResultVideoThumbsMeta.SingleVideoRangeThumbsMeta
import com.fenriro.sdk.ve.thumbs.ThumbRequestParams.ThumbVideoRequestParams

internal data class ThumbSingleVideoParams(
    val meta: SingleVideoRangeThumbsMeta,
    val requestParams: ThumbVideoRequestParams
)
