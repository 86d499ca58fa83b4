/*
 * Collects profileFlow and cancels the running ProfileEventHandler call whenever a newer value
 * arrives.
 */
package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProfileStateCollector(activity: UploadActivity) {

    activity.uploadViewModel.profileFlow.collectLatest(ProfileEventHandler(activity))
}
