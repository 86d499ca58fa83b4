/*
 * Handles clicks on the settings screen, with one listener for each id and the work chosen by that
 * id. Menu ids log a ProfileEvent through trackEvent and then navigate, open points or send an
 * intent to the view model. Back ids either open the wallet or forward to the activity's back
 * dispatcher. The clicked object is cast to TextView or View, so each listener must receive a view
 * of that type or the cast throws ClassCastException.
 */
package app.settings

import android.view.View
import android.widget.TextView
import app.tracking.TrackerGroup
import app.api.request.ProfileEvent
import app.tracking.EventTracker.trackEvent
import androidx.navigation.ActionOnlyNavDirections
import app.settings.logout.LogOutFirebase
import app.settings.logout.ShareProfile
import support.CoroutineSupport
import io.ixteto.th.R
import io.ixteto.ui.fragments.setting.SettingFragment

class SettingClickListener(
    val fragment: SettingFragment,
    val id: Int
) : (Any?) -> Unit {


    // Ids 0-5 belong to the menu items, every other id to the back buttons.
    override fun invoke(p1: Any?) {
        when (id) {
            in 0..5 -> handleItemClick(p1 as TextView)

            else -> handleBackClick(p1 as View)
        }
    }

    private fun handleBackClick(view: View) {
        with(fragment) {
            when (this@SettingClickListener.id) {
                // Id 6 hands the fragment to NavigationHelpers.openWallet instead of the back dispatcher.
                6 -> {
                    com.bumptech.glide.NavigationHelpers.openWallet(this)
                }

                else -> {
                    requireActivity().onBackPressedDispatcher.onBackPressed()

                }
            }
        }
    }

    /**
     * Only ids 0-5 arrive here, so the else branch means id 5, which sends LogOutFirebase without
     * tracking an event first.
     */
    private fun handleItemClick(view: TextView) {
        with(fragment) {
            when (this@SettingClickListener.id) {
                0 -> {
                    trackEvent(ProfileEvent(screen.id, 11))
                    CoroutineSupport.navigate(this, ActionOnlyNavDirections(R.id.actionFromSettingToNotification))
                }

                1 -> {
                    trackEvent(ProfileEvent(screen.id, 17))
                    CoroutineSupport.navigate(this, ActionOnlyNavDirections(R.id.actionFromSettingToAccount))
                }

                2 -> {
                    trackEvent(ProfileEvent(screen.id, 10))
                    com.bumptech.glide.NavigationHelpers.openPoints(this)
                }

                3 -> {
                    trackEvent(ProfileEvent(screen.id, 4))
                    CoroutineSupport.navigate(this, ActionOnlyNavDirections(R.id.actionFromSettingToActivityHelp))
                }

                4 -> {
                    val cachingProfileId = viewModel.authLocalRepo.cachingProfileId
                    val event: TrackerGroup = ProfileEvent(arrayOf(0), "account_share")
                    // params is assigned after construction and attaches the cached profile id
                    // under the key profile_id.
                    event.params = buildMap { put("profile_id", cachingProfileId) }
                    trackEvent(event)
                    // The ShareProfile branch of handleAction does nothing when no profile is
                    // cached.
                    viewModel.sendIntent(ShareProfile.INSTANCE)
                }

                else -> {
                    viewModel.sendIntent(LogOutFirebase.INSTANCE)
                }
            }
        }
    }
}
