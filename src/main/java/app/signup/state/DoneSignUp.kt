/*
 * Sign-up event that carries the method string; SignUpSubmitJob sends it after step 2.
 */
package app.signup.state

internal data class DoneSignUp(
    val method: String,
) : SignUpEvent
