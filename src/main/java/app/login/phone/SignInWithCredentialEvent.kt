/*
 * Carries a phone credential, which processIntent uses to sign in directly.
 */
package app.login.phone

import com.google.firebase.auth.PhoneAuthCredential

data class SignInWithCredentialEvent(val credential: PhoneAuthCredential) : LoginEvent {
    override fun toString(): String = "SignInWithCredential(credential=$credential)"
}
