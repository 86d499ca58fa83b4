/*
 * Collects the friend tags, restarting the OtherProfileListener handler on each new value.
 */
package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun UploadActivity.observeLoadingState() {
    viewModel.friendTags.collectLatest(OtherProfileListener(this, null))
}
