/*
 * Collects the activity's profile flow from its profile view model and hands each value to a save
 * continuation built for that activity.
 */
package app.editprofile.name

import io.ixteto.ui.v2.editprofile.name.EditProfileNameActivity
import t4.collectEach
import app.flowutil.toFlow

/**
 * Edit Profile Name Flow Observer
 **/
suspend fun ObserveNameFlow(activity: EditProfileNameActivity) {
    activity.getProfileViewModel().profileFlow.toFlow().collectEach(EditProfileNameSaveContinuation(activity, null) as suspend (Any?) -> Unit)
}
