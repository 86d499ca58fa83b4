/*
 * Adapts one callback shape, a single nullable value, to several profile targets, choosing the
 * target and the value's cast by index. Index 0 opens a link from the fragment. Indexes 2, 3 and 5
 * push a phone-link flag, a profile or a user into the view model. Indexes 1, 4 and every other
 * index report a Throwable through the view model's showError.
 */
package app.profile3

import android.content.Intent
import android.net.Uri
import com.bumptech.glide.NavigationHelpers
import io.ixteto.core.data.model.Profile
import io.ixteto.core.data.model.User
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment

class ProfileActionHandler(
    private val receiver: Any,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            // The receiver must be the fragment for index 0 and the view model for the rest, and
            // p1 must match the cast; a mismatch throws ClassCastException.
            0 -> (p1 as String) onShowLink (receiver as PersonalProfileMainFragment)
            1 -> onError(p1 as Throwable)
            2 -> ((p1 as Boolean) updateCheckShouldLinkAccount (receiver as PersonalProfileViewModel))
            3 -> ((p1 as Profile) updateProfileInfo (receiver as PersonalProfileViewModel))
            4 -> onError(p1 as Throwable)
            5 -> ((p1 as User) updateUserInfo (receiver as PersonalProfileViewModel))
            else -> onError(p1 as Throwable)
        }
    }

    infix fun (String).onShowLink(fragment: PersonalProfileMainFragment) {
        // Any failure, such as no activity handling the view intent, becomes the wrong-URL-format
        // message instead of propagating.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(NavigationHelpers.browserUrl(this))
            fragment.startActivity(intent)
        } catch (throwable: Throwable) {
            fragment.viewModel.sendResult(R.string.error_wrong_url_format, null)
        }
    }

    private fun onError(throwable: Throwable) {
        (receiver as PersonalProfileViewModel).showError(throwable)
    }
    private infix fun(Boolean).updateCheckShouldLinkAccount(viewModel: PersonalProfileViewModel) {
        viewModel.updateCheckShouldLinkAccount(this)
    }
    private infix fun(Profile).updateProfileInfo(viewModel: PersonalProfileViewModel) {
        viewModel.updateProfileInfo(this)
    }
    private infix fun(User).updateUserInfo(viewModel: PersonalProfileViewModel) {
        viewModel.updateUserInfo(this)
    }
}
