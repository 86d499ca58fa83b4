/*
 * Forwards any throwable it is called with to the view model's showError.
 */
package app.main.flow

class ErrorReporter(
    val viewModel: MainFlowViewModel,
): (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    viewModel.showError(throwable)
  }
}
