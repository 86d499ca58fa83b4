/*
 * Starts a FetchInboxCoroutine for each profile id emitted on the view model's reload ids, through
 * launchInScopeFirst on the view model.
 */
package inbox2

import app.flow.collectEach
import app.util2.launchInScopeFirst
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel

class ProfileReloadObserver(private val viewModel: BaseInboxViewModel) {
    suspend operator fun invoke() {
        viewModel.profileEvents
            .reloadIds
            .collectEach { profileId: Int ->
                launchInScopeFirst(viewModel) { FetchInboxCoroutine(profileId, viewModel)() }
            }
    }
}
