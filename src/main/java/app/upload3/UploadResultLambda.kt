/*
 * Handles the results of the two uploads, chosen by uploadType. Cases 0 and 2 are video and
 * thumbnail completion; 1 and any other value are their progress. When one part finishes, it sets
 * its flag and launches ViewModelEventCollector only if the other flag is already set. This way
 * the follow-up starts after both parts have reported success.
 */
package app.upload3

import app.util2.CoroutineLauncher

class UploadResultLambda(
    private val viewModel: UploadRepository,
    private val uploadType: Int,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (uploadType) {
            0 -> {
                // A null completion result counts as a failure.
                if (result != null) {
                    viewModel.videoUploaded = true
                    if (viewModel.thumbnailUploaded) {
                        CoroutineLauncher.launch(viewModel) { ViewModelEventCollector(viewModel)() }
                    }
                } else {
                    viewModel.emitUploadFailed(null)
                }
            }
            1 -> {
                // Progress must be a Number; it is truncated to Int.
                val value = (result as Number).toInt()
                viewModel.videoUploadProgress.update(value)
            }
            2 -> {
                if (result != null) {
                    viewModel.thumbnailUploaded = true
                    if (viewModel.videoUploaded) {
                        CoroutineLauncher.launch(viewModel) { ViewModelEventCollector(viewModel)() }
                    }
                } else {
                    viewModel.emitUploadFailed(null)
                }
            }
            else -> {
                val value = (result as Number).toInt()
                viewModel.thumbnailUploadProgress.update(value)
            }
        }
    }
}
