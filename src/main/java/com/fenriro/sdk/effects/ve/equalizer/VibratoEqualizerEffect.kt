/*
 * Modulates pitch with ffmpeg's vibrato filter at a 12 Hz rate.
 */
package com.fenriro.sdk.effects.ve.equalizer

class VibratoEqualizerEffect : BaseEqualizerEffect() {

    override fun getFilterGraph(): String = "vibrato=f=12"
}
