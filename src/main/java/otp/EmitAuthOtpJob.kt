/*
 * Makes the given OTP the current auth code, which restarts the countdown collector started in
 * onStart.
 */
package otp

import io.ixteto.core.data.model.SettingAuthOTP

suspend fun FanCOtpViewModel.emitAuthOtpJob(otp: SettingAuthOTP) {
    authCodeState.emit(otp)
}
