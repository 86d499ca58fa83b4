/*
 * A LinkProvider value that holds one Firebase AuthCredential and is compared by that credential.
 */
package account.linking

import com.google.firebase.auth.AuthCredential

data class SaveCredential(
    val credential: AuthCredential
) : LinkProvider
