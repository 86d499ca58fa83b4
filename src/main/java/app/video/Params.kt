/*
 * Pairs a video feed upload URL with a local video path.
 */
package app.video

data class Params(
    val videoFeedUploadUrl: String,
    val videoPath: String
)
