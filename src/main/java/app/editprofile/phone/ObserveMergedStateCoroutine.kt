/*
 * Collects the view model's combinedState and hands each value to SavePhoneEnabledLambda.
 * collectLatest cancels the handling of an older value that is still running when a newer value
 * arrives.
 */
package app.editprofile.phone

import io.ixteto.ui.v2.editprofile.phone.EditProfilePhoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveMergedStateCoroutine(val activity: EditProfilePhoneActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.combinedState.collectLatest(SavePhoneEnabledLambda(activity, null) as suspend (Any?) -> Unit)
    }
}
