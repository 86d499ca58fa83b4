/*
 * Coroutine block that collects the upload view model's effects flow into an UploadEffectHandler
 * with code 0, so each value is handled as an UploadEffect until cancellation.
 */
package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity

class UploadEffectsCollector(
    private val activity: UploadActivity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the screen's resumed block launches it in. */
    constructor(activity: UploadActivity, continuation: Any?) : this(activity)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        activity.getUploadViewModel().effects.collect(
            UploadEffectHandler(activity, 0)
        )
    }
}
