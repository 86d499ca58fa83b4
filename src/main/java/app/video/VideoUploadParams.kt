/*
 * Carries a media path and the flag that decides how its thumbnail is loaded.
 */
package app.video

data class VideoUploadParams(
    val isModifyVideo: Boolean,
    val path: String,
) {
    override fun toString(): String = "Params(isModifyVideo=$isModifyVideo, path=$path)"
}
