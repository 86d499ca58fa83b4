/*
 * Asks for a new code: runs the view model's send flow for the phone number and type and collects
 * it, dropping every emitted value.
 */
package app.otp.verify

import app.profile.follow.OtpParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

class SendOtpContinuation(
    val viewModel: OtpViewModel,
    val phoneNumber: String,
    val type: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendOTPUseCase.execute(OtpParams(phoneNumber, type)).collect()
    }
}
