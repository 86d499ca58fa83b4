/*
 * Collects the login view model's profile flow for the activity and passes each value to
 * ProfileLoadCollector. collectLatest cancels work still running for an older value when a newer
 * one arrives. invoke only calls observe, so the object can run as a coroutine block.
 */
package app.editprofile.avatar

import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
import kotlinx.coroutines.flow.collectLatest

class ProfileStateObserver(
    private val activity: EditProfileMainActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(activity: EditProfileMainActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = observe()

    suspend fun observe() {
        activity.loginViewModel.profileFlow.collectLatest(ProfileLoadCollector(activity, null) as suspend (Any?) -> Unit)
    }
}
