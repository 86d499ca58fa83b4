/*
 * Collects the editor view model's effects and passes each one to UploadEffectHandler with id 2.
 * The class wraps this suspend call as a block that takes a CoroutineScope.
 */
package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity

internal suspend fun UploadStateCollector(activity: UploadActivity) {

    activity.editorViewModel.effects.collect(UploadEffectHandler(activity, 2))
}

/** The collector as the screen's resumed block launches it. */
class UploadStateCollector(private val activity: UploadActivity, private val continuation: Any?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = UploadStateCollector(activity)
}
