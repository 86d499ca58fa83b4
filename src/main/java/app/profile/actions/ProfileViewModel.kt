/*
 * Holds the latest today-winner candidate and exposes it, plus filtered effects, to the profile
 * screen. onStart launches three coroutines: a refetch on each page-index event, refresh events
 * routed to ProfileEventCollector tagged 0, and one immediate fetch. handleEvent launches a fresh
 * coroutine for each event, so it returns before the unblock, follow or refresh work finishes, and
 * results can land in any order. todayWinner is the single state source behind winnerState.
 */
package app.profile.actions

import feed.AppViewModel
import io.ixteto.core.data.model.Candidate
import app.editprofile.phone.IndexedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.profile.follow.ProfileIdParamsC
import app.profile.follow.UnBlockProfileUseCase
import app.util2.launchCoroutine
import app.profile.follow2.RequestFollowProfileUseCase
import t4.collectFlow
import app.viewmodel.BaseViewModel
import app.editor.engine.TodayWinnerFlow
import app.prefs2.AuthLocalRepo

class ProfileViewModel(
    authLocalRepo: AuthLocalRepo,
    val appViewModel: AppViewModel,
    val getTodayWinnerCandidateUseCase: TodayWinnerFlow,
    val requestFollowProfileUseCase: RequestFollowProfileUseCase,
    val unBlockProfileUseCase: UnBlockProfileUseCase,
) : BaseViewModel<ProfileEvent>(0) {
    /**
     * Null until the first fetch emits a candidate; each later emission replaces it.
     */
    val todayWinner = MutableStateFlow<Candidate?>(null)

    val winnerState = IndexedFlow(todayWinner.asStateFlow(), 1)

    override fun onStart() {
        launchCoroutine {
            appViewModel.pageIndexEventsFlow.collectFlow {
                fetchTodayWinner()
            }
        }
        launchCoroutine {
            // Refresh events go to a collector tagged 0; unblock results below use tag 1.
            appViewModel.refreshEventsFlow.collect(ProfileEventCollector(this@ProfileViewModel, 0))
        }
        launchCoroutine {
            fetchTodayWinner()
        }
    }

    override suspend fun handleEvent(event: ProfileEvent) {
        when (event) {
            is UnblockContent -> launchCoroutine {
                // The empty catch swallows any upstream error, so a failed unblock completes
                // without emitting anything to the collector.
                unBlockProfileUseCase.invoke(ProfileIdParamsC(event.profileId))
                    .onStart { }
                    .catch { }
                    .onCompletion { }
                    .collect(ProfileEventCollector(this@ProfileViewModel, 1))
            }
            is FollowProfile -> launchCoroutine {
                requestFollowProfileUseCase(event.profileId, event.isPublic)
            }
            is RefreshPage -> launchCoroutine {
                fetchTodayWinner()
            }
        }
    }

    /** The list's one-off effects (the follow and unblock toasts), as the screen's collector reads them. */
    val effects: Flow<ProfileEffect> get() = effectFlow.filterIsInstance()

    /** The view model's one-time events, which the screen hands to its host (observeEffects). */
    val eventFlow5: Flow<Any?> get() = eventFlow

    /**
     * Suspends until the use-case flow completes. Overlapping fetches, for example from a page
     * event and a RefreshPage, both write todayWinner, and the last emission wins.
     */
    private suspend fun fetchTodayWinner() {
        getTodayWinnerCandidateUseCase().collect { todayWinner.value = it }
    }
}
