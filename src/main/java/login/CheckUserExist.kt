/*
 * Auth action asking whether a user exists; its method defaults to "phone".
 */
package login

 data class CheckUserExist(
    val method: String = "phone"
) : AuthAction
