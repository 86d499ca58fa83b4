/*
 * Hands a successful result's Profile to the view model's onProfileLoaded and ignores other
 * results. Success data that is not a Profile makes the cast throw.
 */
package inbox2

import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Profile
import io.ixteto.ui.v2.inbox.base.BaseInboxViewModel

class ProfileResultHandler(private val viewModel: BaseInboxViewModel) {
    suspend operator fun invoke(result: BaseResult<*>) {
        if (result is BaseResult.Success) {
            val profile = result.data as Profile
            viewModel.onProfileLoaded(profile)
        }
    }
}
