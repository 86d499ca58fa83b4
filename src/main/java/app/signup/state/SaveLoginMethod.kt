/*
 * SignUpAction holding one String, with data-class equality and copy.
 */
package app.signup.state

data class SaveLoginMethod(
    val method: String
) : SignUpAction
