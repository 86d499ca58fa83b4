/*
 * Holds the fmt-chunk fields of a WAV file, where an audioFormat of 1 means PCM.
 */
package com.fenriro.sdk.core.media

data class WavHeader(
    val audioFormat: Short,
    val channelsCount: Short,
    val sampleRate: Int,
    val bitsPerSample: Short,
) {

    companion object {
        /**Wave type PCM*/
        const val WAV_FORMAT_PCM = 1.toShort()
    }
}
