/*
 * SignUpAction holding a star-projected Pair, whose elements read back as Any?.
 */
package app.signup.state

data class SaveRegion(
    val region: Pair<*, *>
) : SignUpAction
