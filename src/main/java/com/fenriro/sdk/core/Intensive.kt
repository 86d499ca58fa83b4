package com.fenriro.sdk.core

/**
 * Implemented by effects whose strength can be changed after they are applied.
 */
interface Intensive {
    /**
     * Update effect intensity
     */
    fun setIntensity(intensity: Float)
}
