package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity

/**
 * Suspends for as long as uiState keeps emitting, so callers run it in their own coroutine.
 */
internal suspend fun UploadStateCollector(activity: UploadActivity) {

    activity.editorViewModel.uiState.collect(UploadActivityCollector(activity, 2))
}
