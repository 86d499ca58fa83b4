/*
 * Wraps OtpViewModel.onError as a plain function value and passes each throwable on unchanged.
 */
package app.otp

internal class OtpErrorFunction(private val receiver: OtpViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        receiver.onError(e)
    }
}
