/*
 * Collects the editor view model's statusFlow and passes each value to UploadEffectHandler with id
 * 3. The class wraps this suspend call as a block that takes a CoroutineScope.
 */
package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity

internal suspend fun UploadStatusCollector(activity: UploadActivity) {

    activity.editorViewModel.statusFlow.collect(UploadEffectHandler(activity, 3))
}

/** The collector as the screen's resumed block launches it. */
class UploadStatusCollector(private val activity: UploadActivity, private val continuation: Any?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = UploadStatusCollector(activity)
}
