// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), a sign-in service that
// can't run here: every sign-in succeeds locally and gives a user with a local id and ID token (a phone
// credential only with its test number's code, see PhoneAuthProvider; a provider's web sign-in, Apple's, with
// the provider's local account, see OAuthProvider). As with the real service, one account
// keeps one uid: a credential's account signs in to the account it belongs to (see accounts), its first
// sign-in making one of uid "<provider>:<account>"; a custom token carries the uid itself; an anonymous
// sign-in gets a new one.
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
        uid: String = credential?.account?.let { "${credential.provider}:$it" }?.let { accounts.getOrPut(it) { it } } ?: UUID.randomUUID().toString(),
    ): Task<AuthResult> {
        val user = FirebaseUser(uid, anonymous, credential?.provider ?: "firebase")
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        /**
         * The service's accounts: each provider's account ("<provider>:<account>", a phone number, an ID token) with
         * the uid of the account it signs in to. A sign-in or a link adds one; the backend replacement adds its seeded
         * users' at its start; a test's end clears them.
         */
        @JvmStatic
        val accounts: MutableMap<String, String> = java.util.Collections.synchronizedMap(LinkedHashMap())

        /** The provider accounts of the account [uid], in the order they were added. */
        @JvmStatic
        fun accountsOf(uid: String): List<String> = synchronized(accounts) { accounts.filterValues { it == uid }.keys.toList() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
