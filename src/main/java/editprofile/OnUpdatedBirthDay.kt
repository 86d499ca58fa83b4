/*
 * An effect that carries the newly saved birthday as year.month.day text.
 */
package editprofile

data class OnUpdatedBirthDay(val date: String)
