package listener

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ProfileInfoBinding
import app.image.loadImage
import io.ixteto.th.R
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity

/**
 * Once the edit profile screen's avatar is laid out ([kind] 7), shows the current avatar in it, or
 * the default picture when there is none.
 */
class AvatarViewListener(
    private val kind: Int,
    private val activity: EditProfileMainActivity,
    private val binding: ProfileInfoBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        val avatar = activity.getViewModel().getEditedAvatarUrl() ?: activity.getProfileViewModel().getCachedThumbnailUrl()
        binding.imgAvatar.loadImage(avatar, ContextCompat.getDrawable(activity, R.drawable.ic_profile_default))
    }
}
