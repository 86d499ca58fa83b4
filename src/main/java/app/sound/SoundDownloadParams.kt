/*
 * Carries a sound's id and MP3 URL; toString labels them Params.
 */
package app.sound

data class SoundDownloadParams(
    val soundId: Int, val mp3Url: String
) {
    override fun toString() = "Params(soundId=$soundId, mp3Url=$mp3Url)"
}
