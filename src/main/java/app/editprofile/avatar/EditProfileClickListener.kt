/*
 * Handles clicks and callbacks on the profile edit screen, using an integer kind fixed at
 * construction. Most kinds are view clicks that open an edit screen or start a link flow. Kind 7
 * opens the avatar options, and kind 13 fills in crop settings before a crop launch. Any kind not
 * listed finishes the activity from a dialog. Kind 4 saves the avatar: it compares the view
 * model's pending uri with the current avatar and then closes, deletes or uploads. Each instance
 * serves one kind, so the class is built many times with different kinds.
 */
package app.editprofile.avatar

import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.FileProvider
import app.prefs2.AuthLocalRepoImpl
import app.display.DisplayUtils
import event.ProfileUnfollowEvent
import io.ixteto.ui.fragments.main.benefits.point.level.LevelActivity
import io.ixteto.ui.v2.editprofile.birthday.EditProfileBirthDayActivity
import io.ixteto.ui.v2.editprofile.gender.EditProfileGenderActivity
import io.ixteto.ui.v2.editprofile.introduce.EditProfileIntroduceActivity
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
import io.ixteto.ui.v2.editprofile.name.EditProfileNameActivity
import io.ixteto.ui.v2.editprofile.nickname.EditProfileNickNameActivity
import io.ixteto.ui.v2.editprofile.phone.EditProfilePhoneActivity
import java.io.File
import lz.f0_2
import com.canhub.cropper.CropImageView.CropShape
import com.canhub.cropper.CropImageView.Guidelines
import com.canhub.cropper.CropImageView.ScaleType
import com.canhub.cropper.CropImageContractOptions

class EditProfileClickListener(
    private val activity: EditProfileMainActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            // Each of these kinds casts the argument to View first, so a non-View argument throws
            // here, even though onClick never reads the view.
            0, 1, 2, 3, 4, 5, 6, 8, 9, 10, 11, 12 -> onClick(o as View)
            7 -> {
                // The argument must be this image view or the cast throws. The view itself is not
                // used.
                o as io.ixteto.ui.customview.CustomShapeableImageView
                activity.showAvatarOptions()
            }
            // AvatarResultCallback passes this kind to also(), so it edits the options object in
            // place before the crop screen opens.
            13 -> {
                (o as CropImageContractOptions).cropImageOptions.apply {
                    cropShape = CropShape.RECTANGLE
                    guidelines = Guidelines.OFF
                    scaleType = ScaleType.FIT_CENTER
                    autoZoomEnabled = false
                    initialCropWindowPaddingRatio = 0f
                    // Together with fixAspectRatio this locks the crop window to a square.
                    aspectRatioX = 1
                    aspectRatioY = 1
                    fixAspectRatio = true
                    // The output side is 90% of the screen width, truncated. On a 1080-pixel-wide
                    // screen, 0.9 * 1080 = 972, so the crop is saved at 972 by 972.
                    val v = (0.9 * DisplayUtils.displayMetrics.widthPixels).toInt()
                    outputRequestWidth = v
                    outputRequestHeight = v
                    outputCompressFormat = Bitmap.CompressFormat.PNG
                    // The crop is written to a new temp file in the app cache and exposed as a
                    // content Uri through FileProvider. The authority must match a provider
                    // declared for the app, or getUriForFile throws.
                    customOutputUri =
                        FileProvider.getUriForFile(
                            activity.applicationContext.applicationContext,
                            "io.ixteto.th.fileprovider",
                            File
                                .createTempFile(
                                    "avatar",
                                    ".png",
                                    activity.applicationContext.applicationContext.cacheDir,
                                ).also {
                                    it.createNewFile()
                                    it.deleteOnExit()
                                },
                        )
                }
            }
            else -> {
                // Any kind not listed above: the dialog is only cast, and the screen closes.
                o as DialogInterface
                activity.finish()
            }
        }
    }

    /**
     * Only kind picks the target. Kinds 0, 11 and 12 start the link flow with 2, 0 and 1.
     */
    private fun onClick(view: View) {
        when (kind) {
            0 -> activity.startLinkActivity(2)
            1 -> activity.start(EditProfilePhoneActivity::class.java)
            2 -> activity.start(EditProfileGenderActivity::class.java)
            3 -> activity.start(EditProfileBirthDayActivity::class.java)
            4 -> {
                // The pending value is the single replayed entry of the view model's avatar
                // events. It is null when nothing has been emitted or when a null was emitted
                // last.
                val uriString = activity.viewModel.peekPendingUri()
                when {
                    // This check runs first, so when the pending value and the current avatar are
                    // both null the screen closes rather than deleting.
                    uriString == activity.loginViewModel.currentAvatar() -> {
                        activity.finish()
                    }
                    // A null pending value with a non-null current avatar means the photo was
                    // removed, so a delete is tracked and dispatched.
                    uriString == null -> {
                        f0_2.trackEvent(
                            ProfileUnfollowEvent(
                                (activity.loginViewModel.authLocalRepo as AuthLocalRepoImpl).cachingProfileId,
                                "profile_photo",
                            ),
                        )
                        activity.viewModel.dispatch(DeleteAvatar.INSTANCE)
                    }
                    else -> {
                        f0_2.trackEvent(
                            ProfileUnfollowEvent(
                                (activity.loginViewModel.authLocalRepo as AuthLocalRepoImpl).cachingProfileId,
                                "profile_photo",
                            ),
                        )
                        activity.viewModel.dispatch(UploadAvatar.INSTANCE)
                    }
                }
            }
            5 -> activity.start(LevelActivity::class.java)
            6 -> activity.showAvatarOptions()
            8 -> activity.start(EditProfileNickNameActivity::class.java)
            9 -> activity.start(EditProfileNameActivity::class.java)
            10 -> activity.start(EditProfileIntroduceActivity::class.java)
            11 -> activity.startLinkActivity(0)
            else -> activity.startLinkActivity(1)
        }
    }
}
