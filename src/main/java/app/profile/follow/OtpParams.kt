/*
 * Holds mcc and the phone number passed to the OTP request.
 */
package app.profile.follow

data class OtpParams(val mcc: String, val phoneNumber: String) {
    override fun toString(): String = "Params(mcc=$mcc, phoneNumber=$phoneNumber)"
}
