/*
 * Single callback class whose mode picks the action. Mode 0 opens the given profile's screen, mode
 * 1 asks the view model to follow it, mode 2 forwards a number to the page trigger, and any other
 * mode shows it as a view count. The value is cast according to the mode, so passing the wrong
 * type throws ClassCastException.
 */
package app.feed.likedprofiles

import android.content.Intent
import io.ixteto.core.data.model.Profile
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileActivity
import app.binding.ProfileListBindingBase
import app.feed.ui.InitPageIntentSetter

class ProfileActionHandler(
    private val fragment: LikedProfilesBottomSheet,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0, 1 -> onProfile(value as Profile)
            else -> onCount((value as Number).toInt())
        }
    }

    private fun onCount(count: Int) {
        // Other modes group the count with commas, and any dots that the default locale uses are
        // replaced. For example, 1234567 becomes "1,234,567" whether the locale groups with commas
        // or with dots.
        when (mode) {
            // Mode 2 passes the number to the trigger as a reached list position.
            2 -> fragment.pageTrigger.onPositionReached(count)
            else -> {
                (fragment.binding!! as ProfileListBindingBase).tvCount.text = fragment.getString(
                    R.string.view_like_list_number_of_views,
                    "%,d".format(count).replace(".", ",")
                )
            }
        }
    }

    private fun onProfile(profile: Profile) {
        when (mode) {
            0 -> {
                val intent = Intent(fragment.requireContext(), OtherProfileActivity::class.java)
                InitPageIntentSetter.plainIntent(intent)
                // Mode 0 of ProfileIdMatcher writes this profile's id into the intent under
                // PROFILE_ID.
                ProfileIdMatcher(0, profile).invoke(intent)
                // A negative request code means no result is returned to this fragment.
                fragment.startActivityForResult(intent, -1, null)
            }
            else -> fragment.getViewModel().onInit(FollowProfile(profile))
        }
    }
}
