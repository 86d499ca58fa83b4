package app.home

import android.view.View
import app.home.HomeNavFragment.Companion.hideOnboardingOverlay

/** The home tab's clicks; [kind] 0 is a tap on the onboarding guide, which closes it for good. */
class HomeNavCallback(private val fragment: HomeNavFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            else -> fragment.hideOnboardingOverlay()
        }
    }
}
