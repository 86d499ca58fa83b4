/*
 * Records the thumbnail URL with the current time in milliseconds, updates the profile's
 * thumbnailUrl if a profile exists, then always sends LoadProfileAvatarEvent.
 */
package app.profile3

class ProfileTimestampEmitCoroutine(
    private val viewModel: PersonalProfileMainViewModel,
    private val profileImage: String
) {
    suspend operator fun invoke() {
        viewModel.apply {
            cachedThumbnail = Pair(profileImage, System.currentTimeMillis())
            getProfile()?.let {
                val updatedProfile = it.copy(thumbnailUrl = profileImage)
                profileState.emit(updatedProfile)
            }
            sendEffect(LoadProfileAvatarEvent.INSTANCE)
        }
    }
}
