/*
 * Sends a single OnUploadSuccess event into the given object's posting event channel.
 */
package app.upload3

import app.upload4.OnUploadSuccess

class ViewModelEventCollector(private val viewModel: UploadRepository) {
    suspend operator fun invoke() {
        viewModel.postingEventChannel.send(OnUploadSuccess.INSTANCE)
    }}
