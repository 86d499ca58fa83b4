/*
 * Keeps the screen's country code and phone number as state flows and derives whether both are
 * filled in. On a send request it checks the joined number and asks sendOTPUseCase for an OTP.
 * Screen intents go through dispatch to handleAction, which either writes a flow or starts the
 * send. The send shows loading while it runs and passes each result to a SendOtpResultCollector.
 */
package app.editprofile.phone

import android.os.Bundle
import q9.launch as launchInViewModel
import app.profile.follow.OtpParams as SendOtpParams
import app.profile.follow.SendOtpFlow as SendOtpUseCase
import app.profile.ProfileEditViewModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.ixteto.th.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EditProfilePhoneViewModel(val sendOTPUseCase: SendOtpUseCase) : ProfileEditViewModel<EditProfilePhoneAction, OpenOtpScreenParams>() {
    val mccState: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Exposes mccState read-only to the screen, wrapped in an IndexedFlow with 0.
     */
    val mccUiState: IndexedFlow = IndexedFlow(mccState.asStateFlow(), 0)
    val phoneNumberState: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * This is true only when both values are non-null and non-empty. Both flows start as null, so
     * the first value is false. distinctUntilChanged drops repeats, so typing more digits once
     * both are filled emits nothing new.
     */
    val combinedState = (
        combine(mccState, phoneNumberState) { mcc, phoneNumber ->
            !mcc.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()
        }
    ).distinctUntilChanged()

    // The screen's names for its intents: the typed number, the country code that the picker
    // returns (as JSON under RESULT_MCC_JSON), and the send button.
    fun onPhoneNumberChanged(phoneNumber: String) = dispatch(UpdateNewPhoneEvent(phoneNumber))

    /**
     * If the bundle has no RESULT_MCC_JSON, or its JSON fails to decode, the parser returns null
     * and nothing is dispatched.
     */
    fun onMccResult(bundle: Bundle) {
        McCResultParser(0, bundle).invoke()?.let { dispatch(UpdateMccEvent(it.mcc)) }
    }

    fun requestOtp() = dispatch(SendOtpAction.INSTANCE)

    override suspend fun handleAction(action: EditProfilePhoneAction) {
        if (action is UpdateMccEvent) {
            mccState.value = action.mcc
        } else if (action is UpdateNewPhoneEvent) {
            phoneNumberState.value = action.newPhone
        } else if (action is SendOtpAction) {
            launchInViewModel {
                // A missing code or number ends the send with no message. Empty strings pass this
                // check and are rejected by the validation below.
                val mcc = mccState.value ?: return@launchInViewModel
                val phoneNumber = phoneNumberState.value ?: return@launchInViewModel
                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                // Any parse failure counts as an invalid number.
                val isValid = try {
                    // Example: mcc "66" and number "812345678" give "+66812345678". With a null
                    // default region, the parse works only because the leading "+" states the
                    // country code.
                    phoneNumberUtil.isValidNumber(phoneNumberUtil.parse("+" + mcc + phoneNumber, null))
                } catch (e: Exception) {
                    false
                }
                if (!isValid) {
                    // An invalid number shows the format message and sends nothing.
                    showMessage(R.string.wrong_phone_number_format, null)
                    return@launchInViewModel
                }
                val viewModel = this@EditProfilePhoneViewModel
                // onStart shows loading before the request is made. catch turns an upstream
                // failure into showError. onCompletion then hides loading, whether the flow
                // finished normally or failed.
                sendOTPUseCase.execute(SendOtpParams(mcc, phoneNumber))
                    .onStart { viewModel.showLoading() }
                    .catch { viewModel.showError(it) }
                    .onCompletion { viewModel.hideLoading() }
                    .collect(SendOtpResultCollector(ShowErrorFunctionRef(viewModel), viewModel, mcc, phoneNumber))
            }
        }
    }
}
