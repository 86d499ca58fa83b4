/*
 * Replaces only the name field of the current profile and emits the copy; a null profile emits
 * nothing.
 */
package app.profile3

class ProfileNameEmitCoroutine(
    private val viewModel: PersonalProfileMainViewModel,
    private val name: String
) {
    suspend operator fun invoke() {
        viewModel.getProfile()?.let {
            val updatedProfile = it.copy(name = name)
            viewModel.profileState.emit(updatedProfile)
        }
    }
}
