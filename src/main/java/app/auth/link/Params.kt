/*
 * Pairs a type string with an access token, and equality compares both.
 */
package app.auth.link

data class Params(
    val type: String,
    val accessToken: String,
)
