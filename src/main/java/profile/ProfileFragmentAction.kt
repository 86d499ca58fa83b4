package profile

import android.view.View
import app.binding.MainScreenBinding
import app.profile3.AvatarPreviewClickListener
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment

/** A click on the personal profile's avatar: shows the avatar preview. */
class ProfileFragmentAction(
    private val fragment: PersonalProfileMainFragment,
    private val binding: MainScreenBinding
) : (View) -> Unit {
    override fun invoke(view: View) = AvatarPreviewClickListener(fragment, binding, 0).invoke()
}
