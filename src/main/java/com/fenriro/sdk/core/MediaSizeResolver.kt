package com.fenriro.sdk.core

import android.util.Size

/**
 * Turns a resolution tier and an aspect ratio into concrete frame dimensions.
 */
interface MediaSizeResolver {
    /**
     * Resolves size by resolution and aspect ratio
     */
    fun resolveSize(
        resolution: VideoResolution.Exact,
        aspectRatio: AspectRatio
    ): Size

    /**
     * Resolves size by resolution and aspect ratio
     */
    fun resolveSize(
        resolution: Int,
        aspectRatio: AspectRatio,
    ): Size

    /**
     * Resolves resolution by any resolution
     */
    fun resolveResolution(resolution: VideoResolution.Exact): VideoResolution.Exact
}
