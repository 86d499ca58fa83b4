package dj

import kotlinx.coroutines.flow.collectLatest

internal suspend fun FeedTaggedProfilesBottomSheet.collectState() {
    // collectLatest drops work for a state once a newer one is emitted.
    actualViewModel()
        .state.collectLatest { cacheAndSubmitList(it) }
}

/** Shows a list of tagged profiles (null rows are placeholders); the signed-in profile is the selected one, which gets no follow button. */
@Suppress("UNCHECKED_CAST")
internal fun FeedTaggedProfilesBottomSheet.cacheAndSubmitList(profiles: List<io.ixteto.core.data.model.Profile?>) {
    val adapter = profileAdapter
    adapter.selectedProfileId = (actualViewModel().authLocalRepo as app.prefs2.AuthLocalRepoImpl).getCachingProfileId()
    adapter.submitList(profiles as List<Any>, null)
}
