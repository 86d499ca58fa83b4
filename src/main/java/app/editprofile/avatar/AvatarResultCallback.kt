/*
 * Handles two kinds of activity result, chosen by kind. For kinds 0 and 1 the result is a photo
 * Uri, which is sent on to cropping with options that EditProfileClickListener kind 13 sets up.
 * For any other kind the result is a crop outcome, and a successful crop's content Uri is
 * dispatched to the view model as a CachedAvatar.
 */
package app.editprofile.avatar

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.canhub.cropper.CropImageOptions
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
import com.canhub.cropper.CropImageView.CropResult
import com.canhub.cropper.CropImageContractOptions

class AvatarResultCallback<T>(
    private val activity: EditProfileMainActivity,
    private val kind: Int,
) : ActivityResultCallback<T> {
    override fun onActivityResult(input: T) {
        when (kind) {
            0, 1 -> {
                // A null Uri launches nothing.
                val photoUri = input as Uri?
                if (photoUri != null) {
                    // also() runs the kind-13 listener on the new options before launch, so the
                    // crop settings are filled in place.
                    activity.takePhotoLauncher.launch(
                        CropImageContractOptions(
                            photoUri,
                            CropImageOptions(),
                        ).also(EditProfileClickListener(activity, 13)),
                    )
                }
            }
            else -> {
                val imageResult = input as CropResult
                // Only an error-free crop that has a content Uri is cached; a failed crop is
                // dropped without notice.
                if (imageResult.error == null && imageResult.uriContent != null) {
                    activity.viewModel
                        .dispatch(CachedAvatar(imageResult.uriContent.toString()))
                }
            }
        }
    }
}
