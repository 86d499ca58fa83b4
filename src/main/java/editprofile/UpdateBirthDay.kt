/*
 * An event that asks BirthDayViewModel to save this date as the birthday.
 */
package editprofile

import java.util.Date

data class UpdateBirthDay(val date: Date)
