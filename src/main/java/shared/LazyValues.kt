package shared

import android.app.Activity
import android.content.Intent
import io.ixteto.core.data.model.Sound
import io.ixteto.ui.ve.camera.main.VECameraActivity

/** The app's camera opener, which the main screen's camera tab (and a "camera" deep link) call. */
object LazyValues {
    /**
     * Opens the camera from [activity], with the sound to record to, the hashtag of the entry and the
     * analytics page in the extras the camera reads (each only when given). [onLoading] and [onLoaded]
     * bracket the start, and a failure to start reaches [onError].
     */
    @JvmStatic
    fun openCamera(
        activity: Activity,
        sound: Sound?,
        hashTag: String?,
        analyticPage: String?,
        onError: (Throwable) -> Unit,
        onLoading: () -> Unit,
        onLoaded: () -> Unit,
    ) {
        onLoading()
        try {
            val intent = Intent(activity, VECameraActivity::class.java)
            if (sound != null) intent.putExtra("SoundKey", sound)
            if (hashTag != null) intent.putExtra("HashTagKey", hashTag)
            if (analyticPage != null) intent.putExtra("AnalyticPage", analyticPage)
            activity.startActivity(intent)
        } catch (e: RuntimeException) {
            onError(e)
        } finally {
            onLoaded()
        }
    }
}
