/*
 * Emits the given text into the view model's countryCode flow.
 */
package app.login.phone

class EmitPhoneSuspend(private val viewModel: LoginPhoneViewModel, private val text: String) {
    suspend fun run() {
        viewModel.countryCode.emit(text)
    }
}
