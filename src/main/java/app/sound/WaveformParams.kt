package app.sound

data class WaveformParams(
    val soundId: Int,
    val mp3Url: String,
    // The waveform builder's layout of the bars (px and ms): the list's width, the gap and the
    // width of a bar, the sound length that one list width shows, the sound's length, and the
    // tallest and shortest bar.
    val containerWidth: Int = 0,
    val waveItemSpacing: Int = 0,
    val waveItemWidth: Int = 0,
    val durationPerScreen: Int = 0,
    val soundDuration: Int = 0,
    val maxWaveItemHeight: Int = 0,
    val yourWave: Int = 0,
) {
    /**
     * Log output is labelled "Params", not with the class name.
     */
    override fun toString() = "Params(soundId=$soundId, mp3Url=$mp3Url)"
}
