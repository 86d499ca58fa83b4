// Stand-in for com.google.firebase.auth.FirebaseUser (see FirebaseAuth.kt).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser(val uid: String, isAnonymous: Boolean, val providerId: String) {
    var isAnonymous: Boolean = isAnonymous
        private set

    private val idToken = "local-" + uid

    private val linkedProviders = mutableListOf<String>()

    /** The account's sign-in methods: Firebase's own entry first, then each provider in the order linked. */
    val providerData: List<UserInfo>
        get() = (listOf("firebase") + (if (providerId == "firebase") emptyList() else listOf(providerId)) + linkedProviders)
            .map { ProviderUserInfo(it) }

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))

    /** Linking makes an anonymous user a permanent one. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        isAnonymous = false
        if (credential.provider !in linkedProviders && credential.provider != providerId) linkedProviders.add(credential.provider)
        return Tasks.forResult(AuthResult(this))
    }
}

/** One sign-in method of an account. */
interface UserInfo {
    val providerId: String
}

private class ProviderUserInfo(override val providerId: String) : UserInfo
