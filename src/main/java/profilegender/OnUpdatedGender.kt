/*
 * Value holding a gender string, used as GenderViewModel's second type argument.
 */
package profilegender

data class OnUpdatedGender(
    val gender: String
)
