/*
 * View model for the inbox screen: it forwards the shared inbox use cases to BaseInboxViewModel
 * and adds a follow-request count flow, which InboxMainFlowCollector collects to update the badge.
 * The count flow turns each result into a plain Int. A Success yields its data, and anything else,
 * or a Success whose data is null, yields 0, so a failed query shows 0 instead of an error.
 * Because of type erasure, the as? check tests only for Success and not that its data is an Int.
 */
package app.inbox

import feed.AppViewModel
import app.profile.continuation.CollectHost
import app.profile.continuation.FlowHost
import app.profile.continuation.GetInboxDataUseCase
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import app.auth.link.RefreshUserUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import io.ixteto.core.data.model.BaseResult
import app.profile.follow.AcceptFollowingUseCase
import app.profile.follow.PhoneProviderCheckFlow as ClearLoadingJob
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetProfileInfoUseCase
import app.profile.follow.RefuseFollowRequestAction
import app.profile.follow.RequestFollowInboxUseCase
import app.prefs2.AuthLocalRepo

/**
 * Of the twelve dependencies, the first nine go to BaseInboxViewModel in the same order.
 * getRequestFollowInboxCountUseCase feeds the count flow.
 */
class InboxViewModel(
    appViewModel: AppViewModel,
    getInboxDataUseCase: GetInboxDataUseCase,
    getProfileInfoUseCase: GetProfileInfoUseCase,
    authLocalRepo: AuthLocalRepo,
    requestFollowInboxUseCase: RequestFollowInboxUseCase,
    deleteFollowRequestProfileUseCase: DeleteFollowRequestAction,
    acceptFollowingUseCase: AcceptFollowingUseCase,
    refuseFollowingUseCase: RefuseFollowRequestAction,
    updateAcceptFollowingStatusUseCase: CollectHost,
    getRequestFollowInboxCountUseCase: FlowHost,
    checkShouldLinkAccountUseCase: ClearLoadingJob,
    refreshFirebaseAuthUseCase: RefreshUserUseCase
) : BaseInboxViewModel(
    appViewModel,
    getInboxDataUseCase,
    getProfileInfoUseCase,
    authLocalRepo,
    requestFollowInboxUseCase,
    deleteFollowRequestProfileUseCase,
    acceptFollowingUseCase,
    refuseFollowingUseCase,
    updateAcceptFollowingStatusUseCase
) {

    /**
     * This value is returned wherever the base class reads pushMessagesType.
     */
    override val pushMessagesType: String = "pushMessages"

    /**
     * The number of follow requests of the user's profile (the realtime database's count), each time it is collected;
     * the screen's follow-request row shows it.
     */
    val loadingState =
        getRequestFollowInboxCountUseCase(firebaseDBurl(false)).map { (it as? BaseResult.Success<Int>)?.data ?: 0 }

    val loadMoreState =
        MutableStateFlow(false)

    override fun onCleared() {
        super.onCleared()
    }

    override fun onResume() {
        super.onResume()
    }
}
