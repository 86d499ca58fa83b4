package app.video

/**
 * One video upload: the file at [videoPath] goes to the presigned [videoFeedUploadUrl] that the
 * backend returned for the post.
 */
data class UploadParams(
    val videoFeedUploadUrl: String,
    val videoPath: String,
)
