package app.profile3

/**
 * The status timestamp is updated even when no current profile exists.
 */
suspend fun LoginViewModel.emitClearedProfile() {
    statusUpdate = Pair("", System.currentTimeMillis())
    currentProfile()?.let { profile ->
        val emptyProfile = profile.copy(status = "")
        profileFlow.emit(emptyProfile)
    }
    // Dispatched whether or not a profile was emitted.
    dispatch(ProfileEvent)
}
