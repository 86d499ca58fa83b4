/*
 * SignUpAction holding one Date, with data-class equality and copy.
 */
package app.signup.state

import java.util.Date

data class SaveBirthday(
    val date: Date
) : SignUpAction
