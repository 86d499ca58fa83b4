/*
 * Wraps showCriticalError as a suspend callback for result handlers, as CheckVersionRoutine uses
 * it.
 */
package app.notification3

class ShowCriticalErrorRef(private val viewModel: SplashViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.showCriticalError()
    }
}
