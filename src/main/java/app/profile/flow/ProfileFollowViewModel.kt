package app.profile.flow

import app.prefs2.AuthLocalRepo
import q9.launch as launchInViewModel
import feed.AppViewModel
import app.list.ListElements
import app.placeholder.ListPlaceholders
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.RefuseFollowRequestAction
import app.profile.follow.UnfollowProfileAction
import app.profile.follow2.RequestFollowProfileUseCase
import app.viewmodel.BaseViewModel
import io.ixteto.core.data.model.Profile
import profile.DeleteFollowRequest
import profile.GetProfiles
import profile.HideRefresh
import profile.ProfileAction
import profile.Refresh
import profile.RefreshProfile
import profile.RefuseFollow
import profile.RequestFollowProfile
import profile.UnFollowProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import profile.follow.ProfileItem
import profile.follow.ProfileListItem

/**
 * Shared view model for follow lists. Subclasses decide which profiles are shown and how follows
 * and requests are listed.
 */
abstract class ProfileFollowViewModel(
    @JvmField
    val authLocalRepo: AuthLocalRepo,
    val requestFollowProfileUseCase: RequestFollowProfileUseCase,
    val unFollowProfileUseCase: UnfollowProfileAction,
    val deleteFollowProfileUseCase: DeleteFollowRequestAction,
    val refuseFollowingRequestUseCase: RefuseFollowRequestAction,
    val appViewModel: AppViewModel
) : BaseViewModel<ProfileAction>(0) {

    var isRefreshing: Boolean = false
    @JvmField var isLoggedIn: Boolean = false
    @JvmField var isLoadingMore: Boolean = false
    @JvmField
    var pendingPosition: Int = 0

    /**
     * Starts at 1; showLoading treats page 1 differently from later pages.
     */
    var pageCount: Int = 1
    /**
     * Used to serialise read-modify-emit changes to profilesState between concurrent follow
     * actions.
     */
    val actionMutex = Mutex()

    @JvmField
    val profilesState: MutableStateFlow<List<ProfileListItem>> = MutableStateFlow(ListElements.initialItems())
    val profiles: StateFlow<List<ProfileListItem>> = profilesState.asStateFlow()
    val listState: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
    val listStateFlow: StateFlow<List<Any>> = listState.asStateFlow()
    val refreshFlow: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
    val refreshStateFlow: StateFlow<List<Any>> = refreshFlow.asStateFlow()

    abstract fun getDisplayedProfiles(): List<Any>
    abstract fun showFollowProfiles()
    abstract fun showFollowRequests()

    override fun onStart() {
        // LoadData is queued before the initial load task is launched.
        sendIntent(GetProfiles.instance)
        launchInViewModel { InitialLoadTask(this@ProfileFollowViewModel)(this) }
    }

    override suspend fun handleAction(intent: ProfileAction) {
        when (intent) {
            is GetProfiles -> {
                // Logged-in users see follow requests and everyone else sees follow profiles.
                when {
                    isLoggedIn -> {
                        showFollowRequests()
                    }

                    else -> {
                        showFollowProfiles()
                    }
                }
            }

            is Refresh -> {
                // The parent profile is asked to refresh before the list reload starts.
                sendEffect(RefreshProfile.instance)
                launchInViewModel { RefreshTask(this@ProfileFollowViewModel)(this) }
            }

            is RequestFollowProfile -> {
                // Intent values are copied into locals before launching so the task does not keep
                // the intent.
                val userId = intent.profileId
                val isPublic = intent.isPublic
                launchInViewModel { FollowProfileTask(this@ProfileFollowViewModel, userId, isPublic)(this) }
            }

            is RefuseFollow -> {
                val userId = intent.profileId
                launchInViewModel { DeleteFollowTask(userId, this@ProfileFollowViewModel)(this) }
            }

            is DeleteFollowRequest -> {
                val userId = intent.profileId
                val isPublic = intent.isPublic
                launchInViewModel { AskFollowTask(this@ProfileFollowViewModel, userId, isPublic)(this) }
            }

            is UnFollowProfile -> {
                val userId = intent.profileId
                val isPublic = intent.isPublic
                // Each intent starts its own coroutine, so actions for different users can run at
                // the same time; profile list changes go through actionMutex.
                launchInViewModel { FollowRequestCollector(this@ProfileFollowViewModel, userId, isPublic)(this) }
            }

            else -> {
            }
        }
    }

    /**
     * Adds items after the current profiles and rewraps the list. Non-ProfileItem entries such as
     * placeholders are dropped before wrapping. Duplicate ids are not removed.
     */
    suspend fun updateShownItem(items: List<Profile>) {
        val currentProfiles =
            profilesState.value.filterIsInstance<ProfileItem>().map { it.profile }
        val newProfiles = currentProfiles.toMutableList().apply {
            addAll(items)
        }

        // The list is rebuilt around the cached profile id.
        profilesState.emit(ListElements.wrap(authLocalRepo.getCachingProfileId(), newProfiles))
    }

    /** A follower's removal confirmed in its dialog (MixedClickHandler 4), queued as the page's intent. */
    fun onAction(action: RefuseFollow) = sendIntent(action)

    fun startRefreshing() {
        // Clears the refresh list; it does not start the swipe indicator.
        refreshFlow.value = emptyList()
    }

    fun showLoading() {
        // Page 1 shows an empty list and later pages show loading placeholders.
        loading.value = true
        listState.value = when (pageCount) {
            1 -> emptyList()
            else -> ListPlaceholders.loadingItems()
        }
    }

    /**
     * Sent as an effect so that the fragment hides the swipe indicator.
     */
    fun stopRefreshing() {
        sendEffect(HideRefresh.instance)
    }

    fun showError(error: Throwable) {
        launchInViewModel { ShowErrorTask(this@ProfileFollowViewModel, error)(this) }
    }

    fun reset() {
        listState.value = ListPlaceholders.emptyItems()
    }

    /** A page's load failed (the list pages' error steps): the error is shown. */
    fun onLoadError(error: Throwable) = showError(error)

    /** A follow action or page failed (the follow lists' failure steps): the error is shown. */
    fun onError(error: Throwable) = showError(error)

    /** A later page reloads from the start (the list pages' first step): the list is emptied. */
    fun resetList() = reset()

    // The page's loading flag and effects, as its collectors name them.

    private val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    val effectsFlow: Flow<Any?> get() = effectFlow

    /** The empty list's message row that the page shows (the refresh list: set for an empty list, cleared once profiles come). */
    val refreshTrigger: MutableStateFlow<List<Any>> get() = refreshFlow

    /** The same rows as the list pages name them (ProfileListSyncer puts the empty-list message back through it). */
    val displayedProfilesState: MutableStateFlow<List<Any>> get() = refreshTrigger

    fun hideLoading() {
        loading.value = false
        listState.value = emptyList()
    }

    // The paging state and steps that the list pages' loaders call by these names.

    /** The profile whose list is shown (the page's starting position names it). */
    val position: Int get() = pendingPosition

    /** The same profile and the account store, as the list's adapter and empty-row providers name them. */
    val profileId: Int get() = pendingPosition

    val authLocalRepository: AuthLocalRepo get() = authLocalRepo

    /** The page to load next. */
    @JvmField var loadPhase: Int = 1

    fun setLoading(isLoading: Boolean) = if (isLoading) showLoading() else hideLoading()

    /** A page with profiles arrived: the empty list's message row goes. */
    fun triggerRefresh() = startRefreshing()

    /** A page arrived: the loading row under the list goes. */
    fun refreshListState() {
        listState.value = emptyList()
    }

    /** A page arrived: the list is no longer loading. */
    fun retry() {
        loading.value = false
    }

    suspend fun updateProfiles(page: List<Any?>) = updateShownItem(page.filterIsInstance<Profile>())
}
