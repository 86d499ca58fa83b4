/*
 * Forwards each value of the view model's loading flow to the screen's showLoading.
 */
package inbox2

class LoadingStateObserver(private val target: NotificationListener) {

    suspend operator fun invoke() {
        target.viewModel.loadingFlow.collect { isCurrentlyLoading ->
            target.showLoading(isCurrentlyLoading)
        }
    }
}
