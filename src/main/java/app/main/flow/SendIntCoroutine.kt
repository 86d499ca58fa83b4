/*
 * Sends the given int into the view model's toast channel.
 */
package app.main.flow

class SendIntCoroutine(
    val viewModel: MainViewModel2,
    val text: Int,
) {
    suspend operator fun invoke() {
        viewModel.toastChannel.send(text)
    }
}
