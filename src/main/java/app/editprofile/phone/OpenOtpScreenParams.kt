/*
 * Holds the country code and phone number for opening the OTP screen. toString prints them under
 * the OpenOTPScreen label.
 */
package app.editprofile.phone

data class OpenOtpScreenParams(
    val mcc: String,
    val phoneNumber: String
) {
    override fun toString(): String = "OpenOTPScreen(mcc=" + mcc + ", phoneNumber=" + phoneNumber + ")"
}
