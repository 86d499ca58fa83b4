/*
 * Collects the upload view model's feed entity state with collectLatest, passing each emission to
 * UpdateHashtagListJob.
 */
package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity
import kotlinx.coroutines.flow.collectLatest

class ActivityHashtagCollector(private val activity: UploadActivity) {
    suspend operator fun invoke() {
        activity.uploadViewModel.feedEntityState.collectLatest(UpdateHashtagListJob(activity))
    }
}
