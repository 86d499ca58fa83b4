/*
 * Emits the current profile with linkUrl replaced by the given list; does nothing when getProfile
 * returns null.
 */
package app.profile3

class ProfileLinkEmitCoroutine(
    private val viewModel: PersonalProfileMainViewModel,
    private val links: List<String>
) {
    suspend operator fun invoke() {
        viewModel.getProfile()?.let {
            val updatedProfile = it.copy(linkUrl = links)
            viewModel.profileState.emit(updatedProfile)
        }
    }
}
