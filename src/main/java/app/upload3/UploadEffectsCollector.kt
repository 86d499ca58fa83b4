package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity

class UploadEffectsCollector(
    private val activity: UploadActivity
) {

    suspend fun collect() {
        // Type 0 casts every emitted value to UploadEffect.
        activity.getUploadViewModel().effects.collect(
            UploadEffectHandler(activity, 0)
        )
    }
}
