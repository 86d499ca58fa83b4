/*
 * Lowers pitch 1.5 semitones, with atempo restoring the original duration.
 */
package com.fenriro.sdk.effects.ve.equalizer

class BaritoneEqualizerEffect : BaseEqualizerEffect() {

    override fun getFilterGraph(): String = "asetrate=44100*2^(-1.5/12),atempo=1/2^(-1.5/12)"
}
