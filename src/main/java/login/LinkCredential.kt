/*
 * Auth action pairing a Firebase AuthCredential with a method string, compared field by field.
 */
package login

import com.google.firebase.auth.AuthCredential

 data class LinkCredential(val credential: AuthCredential, val method: String) : AuthAction
