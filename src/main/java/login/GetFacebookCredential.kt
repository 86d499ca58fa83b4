/*
 * Auth action wrapping one Facebook access token; actions with equal tokens are equal.
 */
package login

 data class GetFacebookCredential(val accessToken: String) : AuthAction
