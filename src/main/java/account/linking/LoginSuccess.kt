/*
 * Effect carrying the credential that a SaveCredential intent just stored.
 */
package account.linking

import com.google.firebase.auth.AuthCredential

data class LoginSuccess(
    val credential: AuthCredential
) : LinkEvent
