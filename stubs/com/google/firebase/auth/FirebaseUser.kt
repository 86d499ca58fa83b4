// Stand-in for com.google.firebase.auth.FirebaseUser (see FirebaseAuth.kt).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser(val uid: String, isAnonymous: Boolean, val providerId: String) {
    var isAnonymous: Boolean = isAnonymous
        private set

    private val idToken = "local-" + uid

    /** The account's sign-in methods: Firebase's own entry first, then each provider of the account in the order added. */
    val providerData: List<UserInfo>
        get() = (listOf("firebase") + FirebaseAuth.accountsOf(uid).map { it.substringBefore(':') }).distinct().map { ProviderUserInfo(it) }

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))

    /** Linking adds the credential's account to this one (its later sign-ins come here) and makes an anonymous user a permanent one. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        isAnonymous = false
        credential.account?.let { "${credential.provider}:$it" }?.let { FirebaseAuth.accounts.remove(it); FirebaseAuth.accounts[it] = uid }
        return Tasks.forResult(AuthResult(this))
    }

    /** Removes the sign-in method [provider] from the account. */
    fun unlink(provider: String): Task<AuthResult> {
        val linked = FirebaseAuth.accountsOf(uid).filter { it.startsWith("$provider:") }
        if (linked.isEmpty()) {
            return Tasks.forException(FirebaseAuthException("ERROR_NO_SUCH_PROVIDER", "User was not linked to an account with the given provider."))
        }
        linked.forEach { FirebaseAuth.accounts.remove(it) }
        return Tasks.forResult(AuthResult(this))
    }

    /** The account is kept locally, so there is nothing newer to load. */
    fun reload(): Task<Void> = Tasks.forResult(null)

    /** The provider's web sign-in can't be shown here: it links the provider's local account at once. */
    fun startActivityForLinkWithProvider(activity: android.app.Activity, provider: OAuthProvider): Task<AuthResult> {
        val credential = provider.localCredential()
        return linkWithCredential(credential).onSuccessTask { Tasks.forResult(AuthResult(this, credential)) }
    }
}

/** One sign-in method of an account. */
interface UserInfo {
    val providerId: String

    /** The provider account's e-mail; the stand-in's sign-ins carry none. */
    val email: String? get() = null
}

private class ProviderUserInfo(override val providerId: String) : UserInfo
