package app.upload3

import io.ixteto.ui.ve.upload.main.UploadActivity

class UploadLoadingCollector(
    private val activity: UploadActivity
) {

    suspend fun collect() {
        // Type 1 treats each value as a Boolean loading flag.
        activity.getUploadViewModel().loading.collect(
            UploadEffectHandler(activity, 1)
        )
    }
}
