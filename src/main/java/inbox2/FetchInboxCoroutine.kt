/*
 * Feeds the profile-info use case for one type into ProfileResultHandler with collectLatest. A
 * newer value cancels the handler call still running for the previous one, and upstream errors
 * reach the caller uncaught.
 */
package inbox2

import app.profile.follow.ProfileIdParamsB
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel
import kotlinx.coroutines.flow.collectLatest

class FetchInboxCoroutine(
    private val type: Int,
    private val viewModel: BaseInboxViewModel
) {

    suspend operator fun invoke() {
        val params = ProfileIdParamsB(type)
        val flow = viewModel.getProfileInfoUseCase(params)
        flow.collectLatest(ProfileResultHandler(viewModel)::invoke)
    }
}
