package app.chat

/**
 * SoundPageParam without the page, for a single sound lookup.
 */
data class SoundParam(
    val soundId: Int,
    val soundType: String
) {
    // String form uses the short "Param" name
    override fun toString(): String = "Param(soundId=$soundId, soundType=$soundType)"
}
