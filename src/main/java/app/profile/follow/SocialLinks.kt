/*
 * Holds a profile description and up to five optional social link URLs.
 */
package app.profile.follow

data class SocialLinks(
    val description: String,
    val instagramUrl: String?,
    val tiktokUrl: String?,
    val youtubeUrl: String?,
    val etcUrl1: String?,
    val etcUrl2: String?
) {
    /**
     * Prints under the label Params; absent URLs appear as the text null.
     */
    override fun toString() =
        "Params(description=$description, instagramUrl=$instagramUrl, tiktokUrl=$tiktokUrl, " +
            "youtubeUrl=$youtubeUrl, etcUrl1=$etcUrl1, etcUrl2=$etcUrl2)"
}
