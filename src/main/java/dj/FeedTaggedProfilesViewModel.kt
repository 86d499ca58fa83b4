/*
 * Holds the tagged-profiles list shown by the bottom sheet and turns its intents into coroutine
 * jobs. The state starts as three nulls, which the sheet's adapter shows as placeholder rows, and
 * jobs replace it through stateFlow3 or itemsFlow. GetListProfile starts the load for a feed id,
 * and FollowProfile picks one job from the profile's flags.
 */
package dj

import app.feed.TaggedProfilesFlow
import app.prefs2.AuthLocalRepo
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.UnfollowProfileAction
import app.profile.follow2.RequestFollowProfileUseCase
import app.util2.launchInScopeFirst
import app.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import feed.AppViewModel
import io.ixteto.core.data.model.Profile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FeedTaggedProfilesViewModel(
    val getFeedTaggedProfilesUseCase: TaggedProfilesFlow,
    val followProfileUseCase: RequestFollowProfileUseCase,
    val unFollowProfileUseCase: UnfollowProfileAction,
    val deleteFollowRequestUseCase: DeleteFollowRequestAction,
    val authLocalRepo: AuthLocalRepo,
    val appViewModel: AppViewModel
) : BaseViewModel<FeedAction>(0) {
    val stateFlow3: MutableStateFlow<List<Profile?>> =
        MutableStateFlow(listOf(null, null, null))
    val state = stateFlow3.asStateFlow()

    /** The list, as the result jobs write it (an empty list clears it). */
    @Suppress("UNCHECKED_CAST")
    val itemsFlow: MutableStateFlow<List<Any?>> get() = stateFlow3 as MutableStateFlow<List<Any?>>

    /** A failed request of the list, shown as the view models show errors. */
    fun showError(error: Throwable) = handleException(error)

    override fun onStart() {
        launchInScopeFirst { collect(viewModelScope, this) }
    }

    override suspend fun processIntent(intent: FeedAction) {
        when (intent) {
            is GetListProfile -> {
                val feedId = intent.feedId
                // Launched rather than awaited, so processIntent returns at once; a second
                // GetListProfile starts another load without cancelling the first.
                viewModelScope.launch {
                    emitValue(this@FeedTaggedProfilesViewModel, feedId)
                }
            }
            is FollowProfile -> {
                val profile = intent.profile
                val profileId = profile.id

                // The Boolean passed is always profile.isPublic. For example, a public profile not
                // yet followed goes to applyCreators(id, true), while a private one with a pending
                // request and isFollowing false goes to setLoading(id, false).
                when {
                    profile.isPublic -> {
                        when {
                            profile.isFollowing -> viewModelScope.launch { fetchTaggedProfiles(this@FeedTaggedProfilesViewModel, profileId, true) }
                            else -> viewModelScope.launch {
                                applyCreators(this@FeedTaggedProfilesViewModel, profileId, true)
                            }
                        }
                    }
                    // Only private profiles reach here; isFollowing is checked before
                    // isFollowingRequest, so a profile with both set goes to fetchTaggedProfiles.
                    profile.isFollowing -> viewModelScope.launch { fetchTaggedProfiles(this@FeedTaggedProfilesViewModel, profileId, false) }
                    profile.isFollowingRequest -> viewModelScope.launch { setLoading(this@FeedTaggedProfilesViewModel, profileId, false) }
                    else -> viewModelScope.launch {
                        applyCreators(this@FeedTaggedProfilesViewModel, profileId, false)
                    }
                }
            }
        }
    }
}
