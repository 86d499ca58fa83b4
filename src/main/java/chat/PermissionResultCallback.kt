/*
 * Handles a permission result for either the chat screen or the profile editor. onActivityResult
 * only unboxes the Boolean and passes it on, and handlePermissionGranted casts the target by kind.
 * When permission is granted, it makes a temporary PNG in the app cache, wraps it in a
 * FileProvider content URI and launches the activity's takePictureLauncher with it.
 */
package chat

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import app.actions.AuthHost
import com.sendbird.android.SendbirdChat
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
import io.ixteto.ui.ve.camera.main.VECameraActivity
import java.io.File
import toast.ToastHelper
import util.LazyValues

/**
 * kind 0 is a single permission result for the chat screen, 1 the same for the profile editor; the
 * target must match the kind or the casts fail.
 */
class PermissionResultCallback(private val target: AuthHost, private val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Any other kind throws before a cast is tried. A null or non-Boolean result makes the
            // cast throw.
            0, 1 -> handlePermissionGranted(result as Boolean)
            else -> throw IllegalArgumentException("no permission result of kind $kind")
        }
    }

    fun handlePermissionGranted(granted: Boolean) {
        val toastHelper = ToastHelper
        // Every kind but 0 takes the profile-editor path, so a direct call with an unknown kind
        // casts the target to EditProfileMainActivity.
        when (kind) {
            0 -> {
                val activity = target as ChatDetailActivity
                if (granted) {
                    val photoFile =
                        File.createTempFile("avatar", ".png", activity.applicationContext.cacheDir)
                    photoFile.createNewFile()
                    photoFile.deleteOnExit()
                    // getUriForFile needs the authority to match a FileProvider declared in the
                    // manifest whose paths cover the cache directory. Otherwise it throws
                    // IllegalArgumentException.
                    val uri = FileProvider.getUriForFile(
                        activity.applicationContext,
                        "io.ixteto.th.fileprovider", photoFile
                    )
                    activity.takePictureLauncher.launch(uri)
                } else {
                    toastHelper.makeText(activity, "Files and media").show()
                    // On denial the chat screen also turns Sendbird's automatic background
                    // detection back on.
                    SendbirdChat.setAutoBackgroundDetection(true)
                }
            }

            else -> {
                val activity = target as EditProfileMainActivity
                if (granted) {
                    val context = activity.applicationContext
                    val photoFile =
                        File.createTempFile("avatar", ".png", context.applicationContext.cacheDir)
                    photoFile.createNewFile()
                    photoFile.deleteOnExit()
                    val uri = FileProvider.getUriForFile(
                        context.applicationContext,
                        "io.ixteto.th.fileprovider", photoFile
                    )
                    activity.takePictureLauncher.launch(uri)
                } else {
                    toastHelper.makeText(activity, "Camera").show()
                }
            }
        }
    }
}
