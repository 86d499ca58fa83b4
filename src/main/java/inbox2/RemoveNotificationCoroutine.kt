package inbox2

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * After a follow request is accepted or refused, its row (the request of the profile [index]) leaves the
 * request list; [userName] is the request's notification id.
 */
class RemoveNotificationCoroutine(
    private val index: Int,
    private val viewModel: BaseInboxViewModel,
    private val userName: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.inboxFlow.value = viewModel.inboxFlow.value.filterNot { it.profileId == index }
    }
}
