/*
 * Uploads the video file with callbacks that report failure, completion and progress back to the
 * repository. StartUploadJob lets a coroutine launcher run it.
 */
package app.upload3

import app.video.UploadCallbacks
import app.video.UploadParams

internal suspend fun UploadRepository.startUpload(videoPath: String) {
    // Without an upload argument, nothing is uploaded and no callback fires.
    val params = uploadArgument() ?: return
    val uploadParams = UploadParams(videoPath, params.videoPath)
    // Slot 0 marks the video done and slot 1 forwards its progress.
    val callback = UploadCallbacks(
        UploadFailureHandler(this),
        UploadResultLambda(this, 0),
        UploadResultLambda(this, 1)
    )
    videoUploadUseCase.uploadVideo(uploadParams, callback)
}

/** The video's upload to its presigned URL, as the posted-info result launches it. */
class StartUploadJob(
    private val viewModel: UploadRepository,
    private val videoPath: String,
    private val continuation: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.startUpload(videoPath)
}
