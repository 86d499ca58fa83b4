/*
 * Pairs a sound's playable URI with its amplitude list, and also serves as a
 * sound.ChannelListCallback.
 */
package app.sound

import android.net.Uri

data class WaveformResult2(
    val soundUri: Uri,
    val generatedWaveform: List<Int>
) : sound.ChannelListCallback {
    override fun toString() = "Result(soundUri=$soundUri, generatedWaveform=$generatedWaveform)"
}
