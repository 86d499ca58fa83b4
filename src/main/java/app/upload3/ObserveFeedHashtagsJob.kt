package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun UploadActivity.observeFeedHashtags() {
    // collectLatest cancels the previous collector each time accessType emits.
    viewModel.accessType.collectLatest(OtherProfileShimmerItem(this, null))
}
