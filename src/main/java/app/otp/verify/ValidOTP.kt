package app.otp.verify

/**
 * Holds the code the user entered as a string.
 */
data class ValidOTP(val authCode: String) : OtpAction {
    /** The code, under the name the view model's check step reads it by. */
    val code: String get() = authCode
}
