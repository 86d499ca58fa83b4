/*
 * Wraps a Firebase AuthCredential; toString labels it with the short name Params.
 */
package app.auth.login

import com.google.firebase.auth.AuthCredential

data class CredentialParams(val credential: AuthCredential) {
    override fun toString(): String = "Params(credential=$credential)"
}

