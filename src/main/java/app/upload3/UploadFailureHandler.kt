/*
 * Forwards an upload error, possibly null, to the repository's failure reporting.
 */
package app.upload3

class UploadFailureHandler(private val viewModel: UploadRepository) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        viewModel.emitUploadFailed(error)
    }
}
