package com.fenriro.sdk.core.domain

import com.fenriro.sdk.core.AspectRatio

/**
 * Returns 9x16 (portrait) aspect ratio
 */
class DefaultAspectRatioProvider : AspectRatioProvider {
    override fun provide(): AspectRatio {
        // 9 / 16 = 0.5625, width over height for portrait.
        return AspectRatio(0.5625)
    }
}
