package app.sound

/**
 * The waveform of sound [songId] laid out for the music detail list: the sound's and the video's
 * lengths (ms), the list's width, the widest waveform that one video length covers, the padding
 * before the first bar, the width of a bar with its gap and the tallest bar (px). [filePath] is
 * the sound's local file, from which a waveform not yet stored is made.
 */
data class WaveformRequest(
    val songId: Int,
    val totalDurationMs: Int = 0,
    val videoDurationMs: Int = 0,
    val containerWidth: Int = 0,
    val maxWaveformWidth: Int = 0,
    val startPadding: Int = 0,
    val stepWidth: Int = 0,
    val waveformHeight: Int = 0,
    val filePath: String = "",
) {
    /** The stored waveform's key: the sound's id. */
    val waveformId: Int
        get() = songId
}
