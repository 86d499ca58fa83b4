/*
 * Error value pairing a message with the login method that produced it.
 */
package account.linking

data class LoginError(val message: String, val method: String) : LinkProvider
