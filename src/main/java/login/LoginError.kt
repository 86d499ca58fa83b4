/*
 * Auth action carrying an error message together with a method string, compared field by field.
 */
package login

 data class LoginError(val message: String, val method: String) : AuthAction
