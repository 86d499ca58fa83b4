/*
 * Supplies the default Firebase Auth instance through a no-argument function type.
 */
package io.ixteto.data.repo.auth

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

internal object FirebaseAuthProvider : () -> FirebaseAuth {

    override operator fun invoke(): FirebaseAuth =
        Firebase.auth
}
