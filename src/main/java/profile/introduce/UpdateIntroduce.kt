/*
 * Request handled by IntroduceViewModel.emit to save the given introduction text.
 */
package profile.introduce

data class UpdateIntroduce(
    val introduce: String
)
