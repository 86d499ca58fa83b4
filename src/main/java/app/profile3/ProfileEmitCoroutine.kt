/*
 * Resets statusUpdate to an empty text stamped with the current time, then re-emits the current
 * profile with an empty thumbnail and sends an avatar-load effect; with no current profile, the
 * emit step is skipped.
 */
package app.profile3

suspend fun PersonalProfileViewModel.emitClearedProfile() {
    statusUpdate = Pair("", System.currentTimeMillis())
    currentProfile()?.let { profile ->
        val emptyProfile = profile.copy(thumbnailUrl = "")
        profileState.emit(emptyProfile)
    }
    sendEffect(LoadProfileAvatarEvent.INSTANCE)
}
