package app.chat

/**
 * Identifies one page of the feed list for a sound.
 */
data class SoundPageParam(
    val soundId: Int,
    val soundType: String,
    val pageNo: Int
) {
    // String form uses the short "Param" name
    override fun toString(): String = "Param(soundId=$soundId, soundType=$soundType, pageNo=$pageNo)"
}
