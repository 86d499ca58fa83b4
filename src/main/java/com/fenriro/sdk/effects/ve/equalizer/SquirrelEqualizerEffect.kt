/*
 * Raises pitch three semitones; atempo keeps the clip's duration unchanged.
 */
package com.fenriro.sdk.effects.ve.equalizer

class SquirrelEqualizerEffect : BaseEqualizerEffect() {

    override fun getFilterGraph(): String = "asetrate=44100*2^(3/12),atempo=1/2^(3/12)"
}
