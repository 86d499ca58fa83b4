/*
 * Carries the typed OTP, which processIntent stores for ResendCodeEvent's sign-in.
 */
package app.login.phone

data class UpdateOtpEvent(val otp: String) : LoginEvent {
    override fun toString(): String = "UpdateOTP(otp=$otp)"
}
