/*
 * Emits the given text into the view model's otpInput flow.
 */
package app.login.phone

class EmitCodeSuspend(private val viewModel: LoginPhoneViewModel, private val text: String) {
    suspend fun run() {
        viewModel.otpInput.emit(text)
    }
}
