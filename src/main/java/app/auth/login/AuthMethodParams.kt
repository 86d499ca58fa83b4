/*
 * Wraps the login method string that LoginUseCase passes to the repository.
 */
package app.auth.login

data class AuthMethodParams(val method: String) {
    override fun toString(): String = "Params(method=$method)"
}
