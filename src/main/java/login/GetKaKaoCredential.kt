/*
 * Auth action wrapping one Kakao access token string, compared by that token.
 */
package login

 data class GetKaKaoCredential(val accessToken: String) : AuthAction
