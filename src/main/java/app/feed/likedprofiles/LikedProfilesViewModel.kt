/*
 * Holds the likers of one feed in a state flow that starts as three null placeholder rows and is
 * filled by a collector launched for each load request. Follow actions are routed by the profile's
 * public, following and pending-request flags to an unfollow, a follow, a request cancel or a
 * follow request. The follow and cancel calls toggle the loading flag and send failures to the
 * error stream. Alongside this, onStart collects the app's follow changes and rewrites the
 * matching row in the list.
 */
package app.feed.likedprofiles

import androidx.lifecycle.viewModelScope
import app.feed.LikedProfilesFlow
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.UnfollowProfileAction
import app.profile.follow.VisibilityParamsC
import app.viewmodel.BaseViewModel
import app.prefs2.AuthLocalRepo
import q9.launch
import feed.AppViewModel
import app.profile.follow2.RequestFollowParams
import app.profile.follow2.RequestFollowProfileUseCase
import io.ixteto.core.data.model.Profile
import app.feed.LikedProfilesParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LikedProfilesViewModel(
    private val getFeedLikedProfilesUseCase: LikedProfilesFlow,
    private val requestFollowProfileUseCase: RequestFollowProfileUseCase,
    private val unFollowProfileUseCase: UnfollowProfileAction,
    private val deleteFollowRequestUseCase: DeleteFollowRequestAction,
    private val authLocalRepo: AuthLocalRepo,
    private val appViewModel: AppViewModel,
) : BaseViewModel<ClearLoadingJob>() {
    /**
     * Applies each follow change of the app to the listed profile it concerns.
     */
    override fun onStart() {
        launch {
            // Each change maps the whole current list and emits it again. Rows about other
            // profiles and the null placeholders pass through unchanged.
            appViewModel.profileFlow.collect { entity ->
                feedLikedProfilesFlow.let { flow ->
                    val oldList = feedLikedProfilesFlow.value
                    // Example: rows [id 5, null, id 7] and a change for 7 with isAccept true and
                    // isRequest false give [id 5, null, id 7 now following with no pending
                    // request]. If no row matches, an equal list is emitted, which the state flow
                    // does not pass on.
                    flow.emit(oldList.map {
                        // Only the profile the change is about gets the new follow flags.
                        if (it != null && it.id == entity.profileId) {
                            // The change's accept flag becomes isFollowing and its request flag
                            // becomes isFollowingRequest.
                            val newFollowing = entity.isAccept
                            val newFollowRequested = entity.isRequest
                            if (it.id == it.id) {
                                it.copy(
                                    isFollowing = newFollowing,
                                    isFollowingRequest = newFollowRequested
                                )
                            } else {
                                it
                            }
                        } else {
                            it
                        }
                    })
                }
            }
        }

    }

    /**
     * The three nulls are placeholder rows. feedLikedProfiles drops them, while
     * emitFilteredProfiles keeps them only when neither single toggle is active.
     */
    val feedLikedProfilesFlow = MutableStateFlow<List<Profile?>>(listOf(null, null, null))
    /**
     * This is the same instance as feedLikedProfilesFlow, so a write through either name is seen
     * by both.
     */
    val feedLikedProfilesState = feedLikedProfilesFlow

    /**
     * The next page to load; -1 once a short page showed that the last one has come.
     */
    var page = 1
    val pageSize = 30

    /**
     * Action types other than the two handled below fall through and are ignored.
     */
    override suspend fun handleAction(action: ClearLoadingJob) {
        when (action) {
            is LoadLikedProfiles -> {
                // Each load request launches its own collector, so sending the request twice runs
                // two collectors against the same list.
                viewModelScope.launch(block = ProfileFeedCollector(this@LikedProfilesViewModel, action.feedId, action.isLike))
            }

            is FollowProfile -> {
                // Order of checks: public and following → unfollow; public → follow; private and
                // following → unfollow; private with a pending request → cancel it; otherwise →
                // request. isFollowing is checked first, so a private profile with both flags set
                // is unfollowed.
                val profile = action.profile
                if (profile.isPublic) {
                    if (profile.isFollowing) {
                        // unFollowProfile starts its own work and returns at once, so this
                        // coroutine ends right away.
                        viewModelScope.launch {
                            unFollowProfile(profile.id, true)
                        }
                    } else {
                        viewModelScope.launch {
                            // Follows the public profile at once.
                            requestFollowProfileUseCase.execute(
                                RequestFollowParams(
                                    profileId = profile.id,
                                    isPublic = true
                                )
                            ).onStart {
                                // showLoading runs when collection starts. hideLoading runs in
                                // onCompletion, which fires on success, exception or cancellation,
                                // so the flag is cleared in every case.
                                showLoading()
                            }
                                .catch {
                                    // catch only sees exceptions from the use case flow, not ones
                                    // thrown inside the collect block below.
                                    showError(it)
                                }.onCompletion {
                                    hideLoading()
                                }
                                .collect { result ->
                                    result.suspendOnError {
                                        // A parsed error body's detail comes first and the raw
                                        // message is the fallback. If both are null, nothing is
                                        // shown.
                                        this.parseErrorBodyOrNull()?.let { errorDetail ->
                                            showError(errorDetail.detail)
                                        } ?: this.message()?.let { showError(it) }
                                    }.suspendOnSuccess {

                                    }.onFailure {
                                        // None of these branches edits the list itself.
                                        showError(it)
                                    }
                                }
                        }
                    }
                } else {
                    if (profile.isFollowing) {
                        viewModelScope.launch {
                            unFollowProfile(profile.id, false)
                        }
                    } else if (profile.isFollowingRequest) {
                        viewModelScope.launch {
                            // Cancels the pending request, with the same loading and error
                            // reporting as the follow branches.
                            deleteFollowRequestUseCase.execute(
                                VisibilityParamsC(
                                    profile.id,
                                    false
                                )
                            )
                                .onStart {
                                    showLoading()
                                }.catch {
                                    showError(it)
                                }.onCompletion {
                                    hideLoading()
                                }
                                .collect { result ->
                                    result.suspendOnError {
                                        this.parseErrorBodyOrNull()?.let { errorDetail ->
                                            showError(errorDetail.detail)
                                        } ?: this.message()?.let { showError(it) }
                                    }.suspendOnSuccess {

                                    }.onFailure {
                                        showError(it)
                                    }
                                }
                        }
                    } else {
                        // This is the same pipeline as the public follow, except isPublic is
                        // false.
                        viewModelScope.launch {
                            // Sends a follow request to a private profile.
                            requestFollowProfileUseCase.execute(
                                RequestFollowParams(
                                    profileId = profile.id,
                                    isPublic = false
                                )
                            ).onStart {
                                showLoading()
                            }
                                .catch {
                                    showError(it)
                                }.onCompletion {
                                    hideLoading()
                                }
                                .collect { result ->
                                    result.suspendOnError {
                                        this.parseErrorBodyOrNull()?.let { errorDetail ->
                                            showError(errorDetail.detail)
                                        } ?: this.message()?.let { showError(it) }
                                    }.suspendOnSuccess {

                                    }.onFailure {
                                        showError(it)
                                    }
                                }
                        }
                    }
                }

            }
        }
    }

    /** The listed profiles without the placeholder rows. */
    val feedLikedProfiles: Flow<List<Profile>> = feedLikedProfilesFlow.map { it.filterNotNull() }

    /** Shows the loading footer while a page loads (Select) and hides it after (Deselect). */
    val effects = MutableSharedFlow<CreatorsAction>()

    /** True while a follow request runs. */
    val loading = MutableStateFlow(false)

    /** The failures to show, one at a time. */
    val errors = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The current profile, which the list marks. */
    val sessionStore: AuthLocalRepo get() = authLocalRepo

    /** The follow changes that the list applies. */
    val profileRepository: AppViewModel get() = appViewModel

    /** Unfollows run through the follow use case under this name. */
    val feedLikedProfilesUseCase: UnfollowProfileAction get() = unFollowProfileUseCase

    /** One page of the feed's likers. */
    fun feedLikedProfilesFlow(params: LikedProfilesParams) = getFeedLikedProfilesUseCase(params)

    /** The screen's actions, under the name the screen sends them with. */
    fun onInit(action: ClearLoadingJob) = sendIntent(action)

    /**
     * This is a single flag, not a count: when two requests overlap, the first to finish clears it
     * while the other is still running.
     */
    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    /**
     * A throwable without a message shows nothing.
     */
    fun showError(error: Throwable) = showError(error.message)

    fun showError(message: String?) {
        // With extraBufferCapacity 1, tryEmit never suspends. A message is dropped when one unread
        // message already fills the buffer, and also when no one is collecting, since there is no
        // replay.
        if (message != null) errors.tryEmit(message)
    }

    /**
     * Errors passed to this override go to the same error stream as request failures.
     */
    override fun handleError(error: Throwable) = showError(error)

    /**
     * The work runs in ProfileRefreshCollector, which is given this view model, the profile id and
     * whether the profile is public.
     */
    private fun unFollowProfile(profileId: Int, isPublic: Boolean) {
        launch(block = ProfileRefreshCollector(this, profileId, isPublic))
    }
}
