package app.profile.search

import io.ixteto.core.data.model.Profile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows one page of found profiles as the search screen's list (PageLoadContinuation launches it). */
class ShowSearchResults(
    private val viewModel: ProfileSearchViewModel,
    private val profiles: List<Profile>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveSearchedProfiles(profiles)
}
