/*
 * Event carrying a sent code's verification id and resend token, where verificationId simply
 * returns id.
 */
package app.login.phone

import com.google.firebase.auth.PhoneAuthProvider

data class SaveVerificationInfo(val id: String, val token: PhoneAuthProvider.ForceResendingToken) : LoginEvent {
    val verificationId: String get() = id

    override fun toString(): String {
        return "SaveVerificationInfo(id=$id, token=$token)"
    }
}
