package dj

import kotlinx.coroutines.flow.collectLatest

internal suspend fun FeedTaggedProfilesBottomSheet.collectState() {
    // collectLatest drops work for a state once a newer one is emitted.
    actualViewModel()
        .state.collectLatest { cacheAndSubmitList(this) }
}
