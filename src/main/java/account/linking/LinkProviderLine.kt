/*
 * LinkProvider value carrying a LINE access token, compared by that token.
 */
package account.linking

data class LinkProviderLine(val accessToken: String) : LinkProvider
