/*
 * LinkProvider value that holds only the name of a login method.
 */
package account.linking

data class LinkCredential(val method: String) : LinkProvider
