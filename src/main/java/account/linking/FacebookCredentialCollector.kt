/*
 * Wraps the token in a Facebook credential, keeps it as pendingCredential, and sends LoginSuccess
 * carrying it.
 */
package account.linking

import com.google.firebase.auth.FacebookAuthProvider

fun facebookCredentialCollector(x: LoginViewModel, token: String) {
    val credential = FacebookAuthProvider.getCredential(token)
    x.pendingCredential = credential
    x.sendEffect(LoginSuccess(credential))
}
