/*
 * Sends the given route string into the view model's navigation channel.
 */
package app.main.flow

class SendStringCoroutine(
    val viewModel: MainViewModel2,
    val route: String,
) {
    suspend operator fun invoke() {
        viewModel.navigationChannel.send(route)
    }
}
