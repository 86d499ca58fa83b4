/*
 * Handles a click on the benefits screen according to the mode fixed at construction. Each of
 * modes 0 to 4 first logs an analytics event built from the view model's current user values. It
 * then opens a screen or hands an action to runIfLoggedIn. Any other mode logs nothing and only
 * shows a toast.
 */
package app.benefits

import app.analytics2.AnalyticsEvent
import android.content.Intent
import android.view.View
import app.prefs2.AuthLocalRepoImpl
import io.ixteto.ui.fragments.main.benefits.BenefitsFragment
import io.ixteto.ui.fragments.main.benefits.point.PointActivity
import app.adapters.ViewBindingAdapters as LogEventManager
import app.analytics4.LoginEvent
import app.view.effects.IntentDefaults
import event.ProfileUnfollowEvent
import util.LazyValues

// One click handler per mode; each mode is bound to a different view of the benefits screen
class BenefitsClickHandler(
    private val fragment: BenefitsFragment,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                LogEventManager.logEvent(LoginEvent(fragment.getViewModel().currentCategory(), 23))
                com.bumptech.glide.NavigationHelpers.openAttendance(fragment)
            }
            1 -> {
                LogEventManager.logEvent(AnalyticsEvent(fragment.getViewModel().currentCategory(), 2))
                fragment.apply {
                    // Request code -1 means no result is delivered back, so this behaves like
                    // startActivity with IntentDefaults' extras and options applied.
                    startActivityForResult(
                        Intent(requireContext(), PointActivity::class.java).also {
                            IntentDefaults.extras(it)
                            IntentDefaults.options(it)
                        }, -1, null
                    )
                }
            }
            2 -> {
                val category = fragment.getViewModel().currentCategory()
                val tab = fragment.getViewModel().currentTab()
                // The cast needs the injected AuthLocalRepo to be an AuthLocalRepoImpl, or it
                // throws ClassCastException.
                val cachingMyProfile =
                    (fragment.getViewModel().authLocalRepo as AuthLocalRepoImpl).getCachingMyProfile()
                // The level comes from the cached profile's createToEarnType, and the type from
                // its watchToEarnType via currentType. With no cached profile, toLevelLabel gets
                // null.
                val level = LazyValues.toLevelLabel(cachingMyProfile?.createToEarnType)
                val type = LazyValues.toTypeLabel(fragment.getViewModel().currentType())
                LogEventManager.logEvent(ProfileUnfollowEvent(category, 1, tab, type, level))
                com.bumptech.glide.NavigationHelpers.openWallet(fragment)
            }
            3 -> {
                LogEventManager.logEvent(LoginEvent(fragment.getViewModel().currentCategory(), 26))
                // Modes 3 and 4 differ only in the logged event. Both pass BenefitsMissionLauncher
                // mode 1, which opens MissionActivity, as runIfLoggedIn's action.
                com.bumptech.glide.NavigationHelpers.runIfLoggedIn(
                    fragment, null, null, null, null, BenefitsMissionLauncher(fragment, 1), 15
                )
            }
            4 -> {
                LogEventManager.logEvent(LoginEvent(fragment.getViewModel().currentCategory(), 13))
                com.bumptech.glide.NavigationHelpers.runIfLoggedIn(
                    fragment, null, null, null, null, BenefitsMissionLauncher(fragment, 2), 15
                )
            }
            else -> {
                // Reached for any mode outside 0 to 4.
                com.bumptech.glide.NavigationHelpers.showToast(fragment, null, null, 7)
            }
        }
    }
}
