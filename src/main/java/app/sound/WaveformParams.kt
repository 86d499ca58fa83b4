package app.sound

data class WaveformParams(
    val soundId: Int,
    val mp3Url: String
) {
    /**
     * Log output is labelled "Params", not with the class name.
     */
    override fun toString() = "Params(soundId=$soundId, mp3Url=$mp3Url)"
}
