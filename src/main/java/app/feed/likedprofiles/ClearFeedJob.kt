package app.feed.likedprofiles

/**
 * Empties the list, which also drops the initial placeholder rows.
 */
suspend inline fun LikedProfilesViewModel.clearFeedJob() {
    feedLikedProfilesFlow.emit(emptyList())
}

/** [clearFeedJob] in the form the error handlers call it. */
suspend fun ClearFeedJob(viewModel: LikedProfilesViewModel) = viewModel.clearFeedJob()
