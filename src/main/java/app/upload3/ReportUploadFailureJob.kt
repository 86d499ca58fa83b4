/*
 * Sends the single HideUpload event into the upload event channel.
 */
package app.upload3

import app.upload4.HideUpload

internal suspend fun UploadRepository.reportUploadFailure() {
    uploadEvents.send(HideUpload.INSTANCE)
}
