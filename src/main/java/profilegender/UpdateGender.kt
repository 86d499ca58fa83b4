/*
 * Intent carrying the gender string that GenderViewModel sends to the update use case.
 */
package profilegender

data class UpdateGender(
    val gender: String
)
