/*
 * Pairs an Int id with a list of Int waveform values.
 */
package io.ixteto.core.data.entity

data class SoundWaveformEntity(
    val id: Int,
    val waveform: List<Int>
)
