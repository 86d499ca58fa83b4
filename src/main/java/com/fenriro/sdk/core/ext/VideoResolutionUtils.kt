/*
 * Looks up exact video resolutions by their size value. When nothing matches, anyBySize falls back
 * to Original and findBitrate returns -1.
 */
package com.fenriro.sdk.core.ext

import com.fenriro.sdk.core.VideoResolution

object VideoResolutionUtils {

    @JvmStatic
    fun anyBySize(sizeP: Int): VideoResolution {
        for (resolution in VideoResolution.Exact.values()) {
            if (resolution.size == sizeP) {
                return resolution
            }
        }
        return VideoResolution.Original
    }

    @JvmStatic
    fun findBitrate(sizeP: Int): Int {
        for (resolution in VideoResolution.Exact.values()) {
            if (resolution.size == sizeP) {
                return resolution.bitrateBps
            }
        }
        return -1
    }

}
