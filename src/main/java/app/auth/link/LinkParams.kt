/*
 * Credential to link, plus a method name echoed in logs and LinkResult.
 */
package app.auth.link

import com.google.firebase.auth.AuthCredential

data class LinkParams(val credential: AuthCredential,  val method: String) {
    override fun toString() = "Params(credential=$credential, method=$method)"
}
