/*
 * Lowers pitch eight semitones, with atempo undoing asetrate's speed change.
 */
package com.fenriro.sdk.effects.ve.equalizer

class GiantEqualizerEffect : BaseEqualizerEffect() {

    override fun getFilterGraph(): String = "asetrate=44100*2^(-8/12),atempo=1/2^(-8/12)"
}
