/*
 * Uploads the cover, or the first frame when no cover is set, with callbacks that report failure,
 * completion and progress. UploadThumbnailJob lets a coroutine launcher run it.
 */
package app.upload3

import app.video.ThumbnailCallbacks
import app.video.ThumbnailParams

internal suspend fun UploadRepository.uploadThumbnail(videoPath: String) {
    val thumbnail = coverImage.value ?: firstFrame.value
    val params = ThumbnailParams(videoPath, thumbnail)
    // Slots 2 and 3 route to UploadResultLambda's thumbnail completion and progress cases.
    val callback = ThumbnailCallbacks(
        UploadFailureHandler(this),
        UploadResultLambda(this, 2),
        UploadResultLambda(this, 3)
    )
    thumbnailUploadUseCase.uploadThumbnail(params, callback)
}

/** The cover's upload to its presigned URL, as the posted-info result launches it. */
class UploadThumbnailJob(
    private val viewModel: UploadRepository,
    private val videoPath: String,
    private val continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.uploadThumbnail(videoPath)
}
