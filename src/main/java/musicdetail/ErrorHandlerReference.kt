/*
 * Passes any thrown error to the view model's handleError as a function value.
 */
package musicdetail

class ErrorHandlerReference(
    private val viewModel: MusicDetailViewModel
) : Function1<Throwable, Unit> {

    override operator fun invoke(t: Throwable) {
        viewModel.handleError(t)
    }
}
