/*
 * Bundles a send time with a verification id and a resend token.
 */
package app.login.phone

import com.google.firebase.auth.PhoneAuthProvider

data class PhoneAuthenticationInfo(
    val sentTime: Long,
    val verificationId: String,
    val token: PhoneAuthProvider.ForceResendingToken
)
