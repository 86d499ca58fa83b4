package app.feed.likedprofiles

suspend fun LikedProfilesViewModel.emitFilteredProfiles(
    showPublic: Boolean,
    showFollowing: Boolean,
    exclude: Int
) {
    // Keeps only profiles matching the single active toggle, in the order they were listed.
    val newList = feedLikedProfilesFlow.value.filter { profile ->
        val isPublic = profile?.isPublic
        val isFollowing = profile?.isFollowing
        when {
            // Null profiles fail both checks, so placeholder entries drop out whenever exactly one
            // toggle is on.
            !showPublic && showFollowing -> isFollowing == true
            !showFollowing && showPublic -> isPublic == true
            else -> true
        }
    }.toList()
    feedLikedProfilesFlow.emit(newList)
}
