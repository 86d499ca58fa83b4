/*
 * Holds a Firebase credential plus a method label that is echoed back in LinkSuccessResult.
 */
package app.auth.login

import com.google.firebase.auth.AuthCredential

data class LinkCredentialParams(
    val credential: AuthCredential,
    val method: String
) {
    override fun toString(): String = "Params(credential=$credential, method=$method)"
}
