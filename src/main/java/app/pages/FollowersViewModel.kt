/*
 * Loads followers page by page by running GetFollowersUseCase in two modes: the second PageParamsA
 * argument is true in showFollowProfiles and false in showFollowRequests. Each call launches a
 * coroutine whose flow gets four separate objects: a start step, a completion step (ErrorHandler
 * with mode 0 or 1), an error handler and a collector. State from the base view model (loadPhase,
 * isLoggedIn and isRefreshing) picks the page and gates each call. ProfileListRefresher and
 * ProfileListSyncer advance that state after a page arrives.
 */
package app.pages

import app.login.phone.ProfileFlowOperator
import app.otp.verify.LazyValueFactory
import app.profile.flow.ProfileFollowViewModel
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetFollowersUseCase
import app.profile.follow.PageParamsA
import app.profile.follow.RefuseFollowRequestAction
import app.profile.follow.UnfollowProfileAction
import io.ixteto.core.data.model.Profile
import feed.AppViewModel
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import q9.CoroutineLauncher
import app.profile.follow2.RequestFollowProfileUseCase
import app.prefs2.AuthLocalRepo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FollowersViewModel(
    val getFollowersUseCase: GetFollowersUseCase,
    authLocalRepo: AuthLocalRepo,
    requestFollowProfileUseCase: RequestFollowProfileUseCase,
    unFollowProfileUseCase: UnfollowProfileAction,
    deleteFollowProfileUseCase: DeleteFollowRequestAction,
    refuseFollowingRequestUseCase: RefuseFollowRequestAction,
    appViewModel: AppViewModel
) : ProfileFollowViewModel(
    authLocalRepo,
    requestFollowProfileUseCase,
    unFollowProfileUseCase,
    deleteFollowProfileUseCase,
    refuseFollowingRequestUseCase,
    appViewModel
) {
    override fun showFollowProfiles() {
        // isLoggedIn works as a stop flag here: ProfileListRefresher sets it when a page holds
        // fewer than 30 profiles, which ends this mode.
        if (isLoggedIn || isRefreshing) return
        CoroutineLauncher.launch(this) {
            // loadPhase is read when the coroutine body runs, not when this method is called.
            getFollowersUseCase(
                PageParamsA(
                    pendingPosition,
                    true,
                    loadPhase
                )
            )
                .onStart(ReloadPageAction(this@FollowersViewModel, null) as suspend FlowCollector<Nothing>.() -> Unit)
                .onCompletion(
                    ErrorHandler(
                        null, this@FollowersViewModel, 0
                    ) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit
                )
                .catch { ProfileFlowOperator(29).invoke(it) }
                .collect(ResultCollector(this@FollowersViewModel, this))
        }
    }

    override fun showFollowRequests() {
        // Only isRefreshing gates this mode, so it can still start after isLoggedIn has stopped
        // the first mode.
        if (isRefreshing) return
        CoroutineLauncher.launch(this) {
            getFollowersUseCase(
                PageParamsA(
                    pendingPosition,
                    false,
                    loadPhase
                )
            ).onStart(ResetPageAction(this@FollowersViewModel, null) as suspend FlowCollector<Nothing>.() -> Unit)
                .onCompletion(
                    ErrorHandler(
                        null, this@FollowersViewModel,
                        1
                    ) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit
                )
                .catch(ErrorDispatchHandler(0, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
                .collect(
                    FailureResultCollector(this@FollowersViewModel, this, this@FollowersViewModel),
                )
        }
    }

    /**
     * Created once on first read, so getDisplayedProfiles returns the same object every time.
     */
    val followers by lazy(LazyValueFactory(this, 16))

    @Suppress("UNCHECKED_CAST")
    override fun getDisplayedProfiles(): List<Any> = followers as List<Any>
}

/** Shows [items] as the page's rows (ProfileListSyncer's name for setting the rows' state). */
fun MutableStateFlow<List<Any>>.setItems(items: List<Any>) {
    // Assigning a StateFlow value notifies collectors only when the new list differs by equals
    // from the current one.
    value = items
}
