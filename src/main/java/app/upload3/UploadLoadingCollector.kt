/*
 * Coroutine block that collects the upload view model's loading flow into an UploadEffectHandler
 * with code 1, so each emitted boolean shows or hides the loading indicator.
 */
package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity

class UploadLoadingCollector(
    private val activity: UploadActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the screen's resumed block launches it in. */
    constructor(activity: UploadActivity, continuation: Any?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        activity.getUploadViewModel().loading.collect(
            UploadEffectHandler(activity, 1)
        )
    }
}
