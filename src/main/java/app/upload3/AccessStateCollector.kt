package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity

/**
 * Suspends while accessFlow keeps emitting.
 */
internal suspend fun AccessStateCollector(activity: UploadActivity) {

    activity.accessViewModel.accessFlow.collect(UploadActivityCollector(activity, 4))
}
