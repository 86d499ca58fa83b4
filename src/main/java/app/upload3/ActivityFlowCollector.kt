/*
 * Collects the upload view model's description flow with collectLatest, handing each value to an
 * UploadDescriptionCoroutine for the activity.
 */
package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity
import kotlinx.coroutines.flow.collectLatest

class ActivityFlowCollector(private val activity: UploadActivity) {
    suspend operator fun invoke() {
        activity.uploadViewModel.description.collectLatest(UploadDescriptionCoroutine(activity, null) as suspend (Any?) -> Unit)
    }}
