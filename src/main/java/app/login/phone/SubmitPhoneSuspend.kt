/*
 * Checks whether the entered number already exists and uses the answer to pick the next phone
 * effect.
 */
package app.login.phone

import app.auth.login.PhoneNumberParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

class SubmitPhoneSuspend(private val viewModel: LoginPhoneViewModel, private val mcc: String, private val phone: String) {
    suspend fun run() {
        // The number is sent without a plus, so 66 and 812345678 give 66812345678.
        viewModel.checkPhoneNumberExistenceUseCase.check(
                PhoneNumberParams(mcc + phone))
                .onStart {
                    viewModel.refresh()
                }
                .catch {
                    viewModel.sendIntent(CountryViewModel.CountryEvent.RequestOTP())
                }
                .transform {
                    // A non-success result, or a success without data, sends no effect.
                    if (it is ChimeraApiResult.Success) {
                        it.result?.data?.let { emit(it) }
                    }
                }
                .collect { result ->
                    val detail = result.verificationDetail
                    val token = detail?.forceResendingToken
                    // A resend needs both the detail and its token, and it uses the server's
                    // phoneNumber.
                    if (detail != null && token != null) {
                        viewModel.sendEffect(ResendOtp(mcc, result.phoneNumber, detail.verificationId, token))
                    } else {
                        viewModel.sendEffect(AuthenticatePhoneNumber(mcc, phone))
                    }
                }
    }
}
