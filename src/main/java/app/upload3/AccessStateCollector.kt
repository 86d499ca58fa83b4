/*
 * Collects accessFlow from the access view model and passes each value to UploadEffectHandler with
 * id 4. The class wraps this suspend call as a block that takes a CoroutineScope.
 */
package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity

internal suspend fun AccessStateCollector(activity: UploadActivity) {

    activity.accessViewModel.accessFlow.collect(UploadEffectHandler(activity, 4))
}

/** The collector as the screen's resumed block launches it. */
class AccessStateCollector(private val activity: UploadActivity, private val continuation: Any?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = AccessStateCollector(activity)
}
