/*
 * LinkProvider value carrying a Kakao access token, compared by that token.
 */
package account.linking

data class LinkProviderKakao(val accessToken: String) : LinkProvider
