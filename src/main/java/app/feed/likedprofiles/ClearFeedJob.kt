package app.feed.likedprofiles

/**
 * Empties the list, which also drops the initial placeholder rows.
 */
suspend inline fun LikedProfilesViewModel.clearFeedJob() {
    feedLikedProfilesFlow.emit(emptyList())
}
