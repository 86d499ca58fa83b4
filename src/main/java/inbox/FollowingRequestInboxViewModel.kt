/*
 * Inbox view model for follow requests. It passes every dependency unchanged to BaseInboxViewModel
 * and adds only its own message key and a set of request ids.
 */
package inbox

import app.prefs2.AuthLocalRepo
import feed.AppViewModel
import app.profile.continuation.CollectHost
import app.profile.continuation.GetInboxDataUseCase
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import app.profile.follow.AcceptFollowingUseCase
import app.profile.follow.DeleteFollowRequestAction
import app.profile.follow.GetProfileInfoUseCase
import app.profile.follow.RefuseFollowRequestAction
import app.profile.follow.RequestFollowInboxUseCase

class FollowingRequestInboxViewModel constructor(
    appViewModel: AppViewModel,
    getInboxDataUseCase: GetInboxDataUseCase,
    getProfileInfoUseCase: GetProfileInfoUseCase,
    authLocalRepo: AuthLocalRepo,
    requestFollowInboxUseCase: RequestFollowInboxUseCase,
    deleteFollowRequestProfileUseCase: DeleteFollowRequestAction,
    acceptFollowingUseCase: AcceptFollowingUseCase,
    refuseFollowingUseCase: RefuseFollowRequestAction,
    updateAcceptFollowingStatusUseCase: CollectHost
) : BaseInboxViewModel(
    appViewModel = appViewModel,
    getInboxDataUseCase = getInboxDataUseCase,
    getProfileInfoUseCase = getProfileInfoUseCase,
    authLocalRepo = authLocalRepo,
    requestFollowInboxUseCase = requestFollowInboxUseCase,
    deleteFollowRequestProfileUseCase = deleteFollowRequestProfileUseCase,
    acceptFollowingUseCase = acceptFollowingUseCase,
    refuseFollowingUseCase = refuseFollowingUseCase,
    updateAcceptFollowingStatusUseCase = updateAcceptFollowingStatusUseCase
) {

    /**
     * The getter returns one fixed key on every read and keeps no state.
     */
    override val messageKey: String
        get() = "followingRequestMessages"

    /**
     * LinkedHashSet keeps ids in insertion order and drops duplicates. Its Any? type admits null,
     * and the set has no locking, so mutate it from one thread only.
     */
    val requestIds = LinkedHashSet<Any?>()
}
