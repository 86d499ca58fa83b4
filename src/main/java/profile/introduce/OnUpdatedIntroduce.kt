/*
 * Event posted after the introduction is saved, carrying the saved text.
 */
package profile.introduce

data class OnUpdatedIntroduce(
    val introduce: String
)
