package com.fenriro.sdk.core.domain

import com.fenriro.sdk.core.AspectRatio

/**
 * Provides aspect ratio for preview
 */
interface AspectRatioProvider {
    /**
     * Called for each preview setup; implementations should return a stable value.
     */
    fun provide(): AspectRatio
}
