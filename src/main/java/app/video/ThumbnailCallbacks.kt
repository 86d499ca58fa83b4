/*
 * Groups the failure, success and progress handlers that a thumbnail upload reports to.
 */
package app.video

import app.upload3.UploadFailureHandler
import app.upload3.UploadResultLambda

data class ThumbnailCallbacks(
    val onFailed: UploadFailureHandler,
    val onSuccess: UploadResultLambda,
    val onProgress: UploadResultLambda,
) {
    override fun toString(): String =
        "Result(onFailed=$onFailed, onSuccess=$onSuccess, onProgress=$onProgress)"
}
