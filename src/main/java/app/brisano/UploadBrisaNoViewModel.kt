package app.brisano

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.events2.LoadingEvents
import app.events2.NavigationEvents
import app.video.ExoPlayerBinder
import app.video.SearchProfilesParams
import app.video.SearchProfilesUseCase
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.Profile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The friend-tagging screen of an upload: the friends tagged so far ([selectedTagsFlow], shown as
 * [searchResultsFlow]'s tag rows), the profile search ([errorFlow] holds the typed query, its
 * results go to [itemsFlow]) and the preview player of the video.
 */
class UploadBrisaNoViewModel(
    val savedStateHandle: SavedStateHandle,
    val searchProfilesUseCase: SearchProfilesUseCase,
    playerBinder: ExoPlayerBinder,
) : BaseViewModel<Any>() {

    val savedState = savedStateHandle
    val prepareExoPlayer = playerBinder

    val selectedTagsFlow = MutableStateFlow<List<Profile>>(emptyList())

    /** The tags the screen was opened with, the start of [selectedTagsFlow]. */
    val currentFriendTags = selectedTagsFlow

    val searchResultsFlow = MutableStateFlow<List<LoadingEvents>>(emptyList())
    val itemsFlow = MutableStateFlow<List<NavigationEvents>>(emptyList())
    val errorFlow = MutableStateFlow<String?>(null)

    /** The tag rows follow the tagged friends; no friend gives the empty row. */
    fun onSelectedTagsChanged(tags: List<Profile>) {
        viewModelScope.launch { emitProfilesJob(tags) }
    }

    /** A blank query clears the results; another one searches the profiles. */
    suspend fun searchInputJob(action: SearchAction) {
        val keyword = (action as? SearchProfiles)?.keyword
        if (keyword.isNullOrBlank()) {
            itemsFlow.value = emptyList()
        } else {
            searchProfilesUseCase(SearchProfilesParams(keyword)).collect(BrisaNoResultCollector(this))
        }
    }

    fun reset() {
        errorFlow.value = null
        itemsFlow.value = emptyList()
    }

    /** The typed query ([errorFlow], set by the search box) is searched once typing pauses. */
    override fun onStart() {
        viewModelScope.launch { delayedCollectJob() }
    }

    override suspend fun processIntent(intent: Any) {
        when (intent) {
            is PreparePlayerAction -> saveVideoJob(intent.playerView)
            is ClearSearchData -> reset()
            is SearchAction -> searchInputJob(intent)
        }
    }
}
