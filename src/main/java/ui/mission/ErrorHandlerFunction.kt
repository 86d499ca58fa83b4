/*
 * Reports one error only: setting hasLoaded first makes every later call return early.
 */
package ui.mission

class ErrorHandlerFunction(private val viewModel: WeeklyStatsViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (viewModel.hasLoaded) return
        viewModel.hasLoaded = true
        viewModel.handleException(error)
    }
}
