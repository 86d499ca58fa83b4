/*
 * Click handler for the application form: action 0 closes the host activity, and any other action
 * submits the form and records an analytics event.
 */
package app.apply

import app.analytics4.LoginEvent
import android.view.View
import io.ixteto.ui.fragments.setting.help.faq.apply_official.ApplyOfficialFormFragment
import lz.f0_2

class ApplyOfficialClickAction(
    private val fragment: ApplyOfficialFormFragment,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> fragment.requireActivity().finish()
            else -> {
                fragment.viewModel.sendIntent(ApplyAction.INSTANCE)
                // The event carries the cached profile id.
                f0_2.trackEvent(LoginEvent(fragment.getUserRepository().authLocalRepository.cachingProfileId, 19))
            }
        }
    }
}
