package app.editprofile.avatar

import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
import kotlinx.coroutines.flow.collectLatest

class EditProfileEventCollector(
    private val activity: EditProfileMainActivity,
) {
    /**
     * collectLatest cancels handling of an older avatar event when a newer one is emitted.
     */
    suspend fun collect() {
        activity.viewModel.avatarEventFlow.collectLatest(NicknameUpdateCollector(activity, null) as suspend (Any?) -> Unit)
    }
}
