package com.fenriro.sdk.core.effects

/**
 * Equalizer for audio
 */
interface EqualizerEffect {

    /**
     * Filtergraph in the form of a string.
     */
    fun getFilterGraph(): String
}
