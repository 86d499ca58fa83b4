/*
 * Sends the single OnUploadFailed event into the upload event channel.
 */
package app.upload3

import app.upload4.OnUploadFailed

internal suspend fun UploadRepository.observeErrorState() {
    uploadEvents.send(OnUploadFailed.INSTANCE)
}
