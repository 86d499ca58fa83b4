/*
 * Collects the profile view model's userFlow, skipping nulls, and passes each user to
 * SaveUserPhoneLambda. Because collectLatest is used, a newer user cancels any unfinished handling
 * of the previous one.
 */
package app.editprofile.phone

import io.ixteto.ui.v2.editprofile.phone.EditProfilePhoneActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class ObservePhoneStateCoroutine(val activity: EditProfilePhoneActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.profileViewModel.userFlow.filterNotNull().collectLatest(SaveUserPhoneLambda(activity, null) as suspend (Any?) -> Unit)
    }
}
