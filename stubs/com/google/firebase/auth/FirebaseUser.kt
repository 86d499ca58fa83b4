// Stand-in for com.google.firebase.auth.FirebaseUser (see FirebaseAuth.kt).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser(val uid: String, isAnonymous: Boolean, val providerId: String) {
    var isAnonymous: Boolean = isAnonymous
        private set

    private val idToken = "local-" + uid

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))

    /** Linking makes an anonymous user a permanent one. */
    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        isAnonymous = false
        return Tasks.forResult(AuthResult(this))
    }
}
