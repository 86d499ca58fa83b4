package app.feed.likedprofiles

import androidx.lifecycle.viewModelScope
import app.feed.LikedProfilesFlow
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.UnfollowProfileAction
import app.profile.follow.VisibilityParamsC
import app.viewmodel.BaseViewModel
import auth.AuthLocalRepo
import coroutine.launch
import feed.AppViewModel
import followrequest.RequestFollowParams
import followrequest.RequestFollowProfileUseCase
import io.ixteto.core.data.model.Profile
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
) : BaseViewModel() {
    /**
     * Re-emits the current list each time the app's profile flow changes, replacing null follow
     * flags with false on every non-null entry.
     */
    override fun onInit() {
        launch {
            appViewModel.profileFlow.collect {
                feedLikedProfilesFlow.let { flow ->
                    val oldList = feedLikedProfilesFlow.value
                    flow.emit(oldList.map {
                        // The id is compared with itself, so this holds for every non-null profile
                        // and the else branches only pass null entries through.
                        if (it != null && it.id == it.id) {
                            val newFollowing = it.isFollowing ?: false
                            val newFollowRequested = it.isFollowingRequest ?: false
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
     * Starts with three nulls so the list can show placeholder rows before the first page arrives.
     */
    val feedLikedProfilesFlow = MutableStateFlow<List<Profile?>>(listOf(null, null, null))
    private val feedLikedProfilesState = feedLikedProfilesFlow.asStateFlow()

    /**
     * Current page, overwritten by each loading action before the request is built.
     */
    var page = 1
    val pageSize = 30

    /**
     * Dispatches list loading and follow actions; each branch runs its work in its own coroutine.
     */
    override suspend fun handleAction(action: ClearLoadingJob) {
        when (action) {
            is ClearLoadingJob.SetLoadingJob -> {
                viewModelScope.launch {
                    // Stored before the request so the request uses the page the action carries.
                    page = action.page
                    handleLoadingState(
                        flowState = {
                            getFeedLikedProfilesUseCase.execute(
                                FeedLikeProfileParamsC(
                                    page = page,
                                    pageSize = pageSize,
                                    action.exclude
                                )
                            ).map {
                                // The same descending like order as the filter, with missing
                                // counts as zero.
                                val sortedList = it.sortedByDescending { it.likeCount ?: 0 }
                                sortedList
                            }
                        },
                        state = feedLikedProfilesFlow,
                        onSuccess = {
                        }
                    )
                }
            }

            is FollowProfile -> {
                val profile = action.profile
                // Public profiles toggle directly between follow and unfollow; private ones go
                // through follow requests.
                if (profile.isPublic) {
                    if (profile.isFollowing) {
                        viewModelScope.launch {
                            unFollowProfile(profile.id, true)
                        }
                    } else {
                        viewModelScope.launch {
                            // Request marked as a like action, which only the public branch sets
                            // to true.
                            requestFollowProfileUseCase.execute(
                                RequestFollowParams(
                                    profileId = profile.id,
                                    isLikeAction = true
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
                                        // Shows the parsed error detail when the body can be read,
                                        // otherwise the raw message if there is one.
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
                } else {
                    // A private profile being followed is unfollowed, a pending request is
                    // withdrawn, and otherwise a request is sent.
                    if (profile.isFollowing) {
                        viewModelScope.launch {
                            unFollowProfile(profile.id, false)
                        }
                    } else if (profile.isFollowingRequest) {
                        viewModelScope.launch {
                            // Withdraws the pending request for this private profile.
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
                        viewModelScope.launch {
                            // Sends a follow request to a private profile, not marked as a like
                            // action.
                            requestFollowProfileUseCase.execute(
                                RequestFollowParams(
                                    profileId = profile.id,
                                    isLikeAction = false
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

}
