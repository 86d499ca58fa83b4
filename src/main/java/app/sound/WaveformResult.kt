/*
 * Holds the built waveform bars and the milliseconds each bar represents.
 */
package app.sound

import musicdetail.WaveformItem

data class WaveformResult(
    val adapterData: List<WaveformItem>,
    val msEachWaveform: Float
)
