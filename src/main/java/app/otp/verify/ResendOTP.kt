package app.otp.verify

/**
 * Holds mcc and phone as separate strings.
 */
data class ResendOTP(
    val mcc: String,
    val phone: String,
) : OtpAction {
    /** The number and its country code, under the names the view model's send step reads them by. */
    val phoneNumber: String get() = phone
    val type: String get() = mcc
}
