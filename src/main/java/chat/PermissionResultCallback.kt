package chat

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.FileProvider
import app.actions.AuthHost
import camera.OpenCamera
import camera.PermissionsGranted
import com.sendbird.android.SendbirdChat
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.fragments.chat.detail.ChatDetailActivity
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
import io.ixteto.ui.ve.camera.main.VECameraActivity
import java.io.File
import toast.ToastHelper
import util.LazyValues

/**
 * kind 0 is a single permission result for the chat screen, 1 the same for the profile editor, and
 * any other value a multi-permission map for the camera screen; the target must match the kind or
 * the casts fail.
 */
class PermissionResultCallback(private val target: AuthHost, private val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0, 1 -> handlePermissionGranted(result as Boolean)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val map = result as Map<String, Boolean>
                val activity = target as VECameraActivity
                // Keys mapping to false are the denied permissions; an empty map counts as all
                // granted.
                val deniedPermissions = map.filterValues { !it }
                // Permission keys for which toPermissionName yields null are dropped from the list
                // shown to the user.
                val deniedPermission = deniedPermissions.keys.mapNotNull(LazyValues::toPermissionName)
                if (deniedPermissions.isEmpty()) {
                    activity.viewModel.onEvent(PermissionsGranted)
                    activity.viewModel.sendEffect(OpenCamera)
                } else {
                    val deniedPermissionsText = deniedPermission.toHashSet().joinToString()
                    val intent =
                        Intent(activity, MainActivity::class.java).apply {
                            putExtra("denied_permissions", deniedPermissionsText)
                            data = activity.intent.data
                        }
                    activity.startActivityForResult(intent, -1, null)
                }
            }
        }
    }

    /**
     * On grant, creates a temp PNG in the cache dir, exposes it through the FileProvider authority
     * and launches the capture; on denial, shows a toast.
     */
    fun handlePermissionGranted(granted: Boolean) {
        val toastHelper = ToastHelper
        when (kind) {
            0 -> {
                val activity = target as ChatDetailActivity
                if (granted) {
                    val photoFile =
                        File.createTempFile("avatar", ".png", activity.applicationContext.cacheDir)
                    // createTempFile has already created the file, so this call has no further
                    // effect.
                    photoFile.createNewFile()
                    // Removed only when the JVM exits normally, so these files can pile up in the
                    // cache dir until it is cleared.
                    photoFile.deleteOnExit()
                    val uri = FileProvider.getUriForFile(
                        activity.applicationContext,
                        "io.ixteto.th.fileprovider", photoFile
                    )
                    activity.takePictureLauncher.launch(uri)
                } else {
                    toastHelper.makeText(activity, "Files and media").show()
                    // Only the chat screen re-enables Sendbird background detection on denial.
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
