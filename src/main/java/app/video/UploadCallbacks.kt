/*
 * Bundles the failure, success and progress handlers that a single video upload reports to.
 */
package app.video

import app.upload3.UploadFailureHandler
import app.upload3.UploadResultLambda

data class UploadCallbacks(
    val onFailed: UploadFailureHandler,
    val onSuccess: UploadResultLambda,
    val onProgress: UploadResultLambda,
) {
    override fun toString(): String =
        "Result(onFailed=$onFailed, onSuccess=$onSuccess, onProgress=$onProgress)"
}
