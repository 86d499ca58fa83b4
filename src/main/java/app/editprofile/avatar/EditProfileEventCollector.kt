/*
 * Collects the view model's avatar events for the activity and hands each value to
 * NicknameUpdateCollector. collectLatest cancels work on a value once a newer one arrives. The
 * flow replays one value, so collection starts with the latest avatar event if one was emitted.
 */
package app.editprofile.avatar

import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
import kotlinx.coroutines.flow.collectLatest

class EditProfileEventCollector(
    private val activity: EditProfileMainActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form the Java launcher builds it in (the continuation is unused). */
    constructor(activity: EditProfileMainActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        activity.viewModel.avatarEventFlow.collectLatest(NicknameUpdateCollector(activity, null) as suspend (Any?) -> Unit)
    }
}
