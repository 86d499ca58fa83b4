/*
 * Passes each Throwable it is invoked with to showError on the given view model.
 */
package screen
import app.viewmodel.showError

class ErrorHandlerReference(
    private val viewModel: VideoPreviewViewModel,
    private val mode: Int
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.showError(error)
    }
}
