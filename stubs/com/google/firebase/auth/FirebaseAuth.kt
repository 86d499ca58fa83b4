// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), a sign-in service that
// can't run here: every sign-in succeeds locally and gives a user with a local id and ID token (a phone
// credential only with its test number's code, see PhoneAuthProvider; a provider's web sign-in, Apple's, with
// the provider's local account, see OAuthProvider). As with the real service, one account
// keeps one uid: a credential's account gives "<provider>:<account>", a custom token carries the uid itself;
// an anonymous sign-in gets a new one.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> = signIn(anonymous = true, credential = null)

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        if (credential is PhoneAuthCredential && !PhoneAuthProvider.isValid(credential)) {
            Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The SMS code is invalid"))
        } else {
            signIn(anonymous = false, credential = credential)
        }

    fun signInWithCustomToken(token: String): Task<AuthResult> = signIn(anonymous = false, credential = null, uid = token)

    /** The provider's web sign-in can't be shown here: it signs in the provider's local account at once. */
    fun startActivityForSignInWithProvider(activity: android.app.Activity, provider: OAuthProvider): Task<AuthResult> {
        val credential = provider.localCredential()
        return signIn(anonymous = false, credential = credential).onSuccessTask { Tasks.forResult(AuthResult(it.user, credential)) }
    }

    fun signOut() {
        currentUser = null
    }

    private fun signIn(
        anonymous: Boolean,
        credential: AuthCredential?,
        uid: String = credential?.account?.let { "${credential.provider}:$it" } ?: UUID.randomUUID().toString(),
    ): Task<AuthResult> {
        val user = FirebaseUser(uid, anonymous, credential?.provider ?: "firebase")
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
