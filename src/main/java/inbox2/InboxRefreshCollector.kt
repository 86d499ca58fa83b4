/*
 * Loads profile info for one id and hands each result to ProfileStateCollector.
 */
package inbox2

import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import app.profile.follow.ProfileIdParamsB
import app.login.phone.InboxMessageLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class `InboxRefreshCollector`(
    private val id: Int,
    private val viewModel: BaseInboxViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = viewModel.getProfileInfoUseCase
            .execute(ProfileIdParamsB(id))
        // On failure, this id's load state becomes FailedState and the flow ends without
        // rethrowing.
        flow.catch { viewModel.loadStates[id] = FailedState.INSTANCE }
            .collect(ProfileStateCollector(viewModel, id))
    }
}
