/*
 * When a profile exists, emits a copy whose nickname is the given string, with other fields
 * unchanged; otherwise nothing is emitted.
 */
package app.profile3

class ProfileNicknameEmitCoroutine(
    private val viewModel: PersonalProfileMainViewModel,
    private val nickname: String
) {
    suspend operator fun invoke() {
        viewModel.getProfile()?.let {
            val updatedProfile = it.copy(nickname = nickname)
            viewModel.profileState.emit(updatedProfile)
        }
    }
}
