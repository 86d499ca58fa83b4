/*
 * Uploads the avatar at a uri by collecting the flow from uploadAvatarUseCase. ProfileRefreshJob
 * runs at start, ProfileErrorCollector handles errors, ProfileCompleteJob runs at the end, and
 * AvatarUploadCollector handles each emitted value.
 */
package app.editprofile.avatar

import android.net.Uri
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.FlowCollector

class AvatarUriLoader(
    private val viewModel: EditProfileViewModel,
    private val uri: Uri,
) {
    suspend fun load() {
        val viewModel = viewModel
        val current = viewModel.uploadAvatarUseCase(uri)

        // In this chain the start job runs before any upload value. catch sees only failures from
        // upstream. onCompletion runs whether the upload ended normally or its error was caught.
        current
            .onStart(ProfileRefreshJob(viewModel, null) as suspend FlowCollector<Nothing>.() -> Unit)
            .catch(ProfileErrorCollector(null, viewModel, 0) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
            .onCompletion(ProfileCompleteJob(null, viewModel, 0) as suspend FlowCollector<Nothing>.(Throwable?) -> Unit)
            .collect(AvatarUploadCollector(viewModel, viewModel, uri))
    }
}
