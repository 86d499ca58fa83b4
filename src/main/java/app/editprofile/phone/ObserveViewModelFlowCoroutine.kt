/*
 * Collects the view model's mccUiState and passes each value to SavePhoneNumberLambda.
 * collectLatest cancels the handling of an older value that is still in progress once a newer
 * value arrives.
 */
package app.editprofile.phone

import io.ixteto.ui.v2.editprofile.phone.EditProfilePhoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveViewModelFlowCoroutine(val activity: EditProfilePhoneActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.mccUiState.collectLatest(SavePhoneNumberLambda(activity, null) as suspend (Any?) -> Unit)
    }
}
