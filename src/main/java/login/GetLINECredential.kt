/*
 * Auth action wrapping one LINE access token string, compared by that token.
 */
package login

 data class GetLINECredential(val accessToken: String) : AuthAction
