/*
 * LinkProvider value carrying a Facebook access token, compared by that token.
 */
package account.linking

data class GetFacebookCredential(val accessToken: String) : LinkProvider
