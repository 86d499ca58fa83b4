package app.otp.verify

/**
 * Holds the code the user entered as a string.
 */
data class ValidOTP(val authCode: String) : OtpAction
