package app.search4

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.prefs2.AuthLocalRepo
import app.channel.ProfileStatusFlow
import q9.launchJob
import extensions.launchTask
import app.loadmore.EmptyUsers
import app.profile.follow.GetFollowingsFlow as GetFollowings
import app.usersearch.SearchUser
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.Profile
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.asStateFlow
import app.loadmore.LoadMoreStart

/**
 * Search screen state: keyword, results, selection, loading and error, driven by LoadMoreEvent.
 */
class SearchViewModel constructor(
    val searchUser: SearchUser,
    val authLocalRepo: AuthLocalRepo,
    val getFollowings: GetFollowings,
    val checkingChannel: ProfileStatusFlow
) : BaseViewModel<LoadMoreEvent>() {

    private var mainJob: Job? = null
    private var collectJob: Job? = null

    val keywordState = MutableStateFlow("")
    @JvmField val users = MutableStateFlow<Any>(EmptyUsers)

    @JvmField val selectedProfile = MutableStateFlow<List<Profile>?>(null)
    @JvmField val channels = MutableStateFlow(emptyList<Profile>())
    private val selectedUser = MutableStateFlow<Profile?>(null)


    @JvmField val loading = MutableStateFlow(false)
    @JvmField val errorState = MutableStateFlow<Throwable?>(null)
    val errorFlow = errorState.asStateFlow()



    override fun onStart() {
        // Cancels the previous combine job so repeated onStart calls keep one collector running.
        collectJob?.cancel()
        collectJob = launchJob {
            ChatCombineJob(this@SearchViewModel).run()
        }
        launchTask {
            ChatCollectJob(this@SearchViewModel).run()
        }
        viewModelScope.launch {
            // Loads the first page of followings when the screen starts.
            ChatProfileLoadJob(1, this@SearchViewModel).run()
        }
    }

    override suspend fun onEvent(event: LoadMoreEvent) {
        when (event) {
            is OnKeywordChange -> {
                // A null keyword is stored as an empty string, so the keyword state is never null.
                keywordState.value = event.keyword ?: ""
            }

            is OnSelectUser -> {
                // Selecting the already selected user clears the selection, so a repeat tap
                // toggles it off.
                if (selectedUser.value?.id == event.profile.id)
                    selectedUser.value = null
                else selectedUser.value = event.profile
            }

            is LoadMoreFollowings -> {
                // Each page request starts its own coroutine, so several page loads can run at
                // once.
                viewModelScope.launch {
                    ChatProfileLoadJob(event.pageNo, this@SearchViewModel).run()
                }
            }
            is CheckProfile -> {
                launchTask {
                    CheckProfileJob(event.profile, this@SearchViewModel)
                }
            }
        }
    }

    /** The states the list's filter combines: search results (null before a search), followings, the chosen user, searching. */
    val searchResultsState get() = selectedProfile
    val followingsState get() = channels
    val selectedProfileState get() = selectedUser
    val searchingState get() = loading

    /** The rows shown: the search results or the followings, the chosen one flagged. */
    val rowsState = MutableStateFlow<List<Any>>(emptyList())

    /** The chosen user, as the list of selected users. */
    val selectedUsers get() = selectedUser.map { listOfNotNull(it) }

    /** True while the chosen user's channel is checked. */
    val loadingState = MutableStateFlow(false)

    /** What the screen is told (open a channel, a private profile, the chat button's state). */
    val effects get() = effectFlow

    fun postEvent(event: ChatEvent) = sendEffect(event)

    /** The result collector's form of [postEvent] (an effect for the screen, such as OnRefreshLoadMore). */
    fun sendEvent(effect: ChatEvent) = sendEffect(effect)

    fun showLoading() {
        loadingState.value = true
    }

    fun hideLoading() {
        loadingState.value = false
    }

    fun showError(error: Throwable) {
        errorState.value = error
    }

    /** The chat button: checks the chosen user's channel before it opens. */
    fun createChat() {
        selectedUser.value?.let { sendIntent(CheckProfile(it)) }
    }

    /** The next page of followings, while no search result is shown. */
    fun loadMoreUserOperation() {
        if (selectedProfile.value.isNullOrEmpty() && users.value != LoadMoreStart) {
            sendIntent(LoadMoreFollowings(channels.value.size / FOLLOWINGS_PAGE_SIZE + 1))
        }
    }

    /** The screen's listeners hand their events in here; the view model handles them in order. */
    fun onEvent(event: OnKeywordChange) = sendIntent(event)

    fun onEvent(event: OnSelectUser) = sendIntent(event)

    fun onEvent(event: LoadMoreFollowings) = sendIntent(event)

    fun onEvent(event: CheckProfile) = sendIntent(event)

    companion object {
        /** Followings per page (the paging handler's page size). */
        const val FOLLOWINGS_PAGE_SIZE = 30
    }
}
