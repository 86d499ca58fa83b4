package app.otp.verify

/**
 * Holds mcc and phone as separate strings.
 */
data class ResendOTP(
    val mcc: String,
    val phone: String,
) : OtpAction
