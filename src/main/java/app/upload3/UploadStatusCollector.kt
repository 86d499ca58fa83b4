package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity

/**
 * Suspends while statusFlow keeps emitting.
 */
internal suspend fun UploadStatusCollector(activity: UploadActivity) {

    activity.editorViewModel.statusFlow.collect(UploadActivityCollector(activity, 3))
}
