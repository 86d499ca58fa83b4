// Stand-in for the Firebase credentials and their providers (see FirebaseAuth.kt).
package com.google.firebase.auth

open class AuthCredential(val provider: String)

class PhoneAuthCredential(val verificationId: String, val smsCode: String) : AuthCredential("phone")

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com")
}

object PhoneAuthProvider {
    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential = PhoneAuthCredential(verificationId, smsCode)
}
