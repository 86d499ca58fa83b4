/*
 * Applies ffmpeg aecho with a short 15 ms delay and 0.9 decay.
 */
package com.fenriro.sdk.effects.ve.equalizer

class RobotEqualizerEffect : BaseEqualizerEffect() {

    override fun getFilterGraph(): String = "aecho=0.8:0.88:15:0.9"
}
