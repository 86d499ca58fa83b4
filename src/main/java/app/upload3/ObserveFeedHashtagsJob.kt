/*
 * Collects the view model's access type, cancelling the previous handler run whenever a newer type
 * arrives.
 */
package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity
import io.ixteto.ui.ve.upload.thumbnail.model.UploadAccessType
import kotlinx.coroutines.flow.collectLatest

internal suspend fun UploadActivity.observeFeedHashtags() {
    uploadViewModel.accessType.collectLatest(UploadAccessTypeCoroutine(this, null) as suspend (UploadAccessType) -> Unit)
}
