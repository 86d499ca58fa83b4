/*
 * If the view model holds a profile, emits a copy with only introduce replaced; with no profile,
 * nothing is emitted.
 */
package app.profile3

class ProfileIntroduceEmitCoroutine(
    private val viewModel: PersonalProfileMainViewModel,
    private val introduce: String
) {
    suspend operator fun invoke() {
        viewModel.getProfile()?.let {
            val updatedProfile = it.copy(introduce = introduce)
            viewModel.profileState.emit(updatedProfile)
        }
    }
}
