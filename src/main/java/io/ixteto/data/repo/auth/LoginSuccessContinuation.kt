/*
 * Emits to the login-success flow for non-anonymous users only, then reports true with no
 * exception to the optional listener.
 */
package io.ixteto.data.repo.auth

import com.google.firebase.auth.FirebaseUser

internal suspend fun loginSuccess(
    repo: AuthRepositoryImpl,
    user: FirebaseUser,
    token: String,
    listener: ((isNewUser: Boolean, exception: Exception?) -> Unit)?
) {
    if (!user.isAnonymous) {
        repo._userLoginSuccessFlow.emit(Unit)
    }
    listener?.invoke(true, null)
}
