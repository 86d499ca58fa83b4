/*
 * Raises pitch six semitones; atempo cancels the speed change from asetrate.
 */
package com.fenriro.sdk.effects.ve.equalizer

class ElfEqualizerEffect : BaseEqualizerEffect() {

    override fun getFilterGraph(): String = "asetrate=44100*2^(6/12),atempo=1/2^(6/12)"
}
