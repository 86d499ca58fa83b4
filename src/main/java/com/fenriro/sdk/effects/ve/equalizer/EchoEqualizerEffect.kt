/*
 * Applies ffmpeg aecho with one 60 ms reflection decaying at 0.6.
 */
package com.fenriro.sdk.effects.ve.equalizer

class EchoEqualizerEffect : BaseEqualizerEffect() {

    override fun getFilterGraph(): String = "aecho=1.0:0.7:60:0.6"
}
