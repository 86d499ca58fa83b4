/*
 * Emits the given OTP auth setting into the view model's settingAuthOtpFlow, including a null
 * setting.
 */
package app.otp

import io.ixteto.core.data.model.SettingAuthOTP

internal suspend fun OtpViewModel.saveOtpSetting(settingAuthOtp: SettingAuthOTP?) {
    settingAuthOtpFlow.emit(settingAuthOtp)
}
