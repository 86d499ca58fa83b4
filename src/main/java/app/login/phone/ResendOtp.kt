/*
 * Effect for requesting a new code for a number, carrying its earlier verification id and resend
 * token.
 */
package app.login.phone

import com.google.firebase.auth.PhoneAuthProvider

data class ResendOtp(val mcc: String, val phone: String, val verificationId: String, val token: PhoneAuthProvider.ForceResendingToken) : PhoneLoginEffect {
    override fun toString(): String {
        return "ResendOTP(mcc=$mcc, phone=$phone, verificationId=$verificationId, token=$token)"
    }
}
