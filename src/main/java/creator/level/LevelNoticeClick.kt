/*
 * Click handler usable as a (View) -> Unit: the kind passed in picks the reaction, either a
 * one-button dialog or a plain message, and each reaction then sends a LoginEvent tagged with
 * eventTag to f0_2.trackEvent.
 */
package creator.level

import android.view.View
import io.ixteto.th.R
import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment
import lz.f0_2
import pt.AppDialogs
import app.dialog.NeutralButton
import app.analytics4.LoginEvent

/**
 * Level notice click
 */
class LevelNoticeClick(
    private val fragment: LevelFragment,
    private val eventTag: Long,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        showNotice(view)
    }

    fun showNotice(clickedView: View) {
        val attempt = eventTag
        val currentFragment = fragment
        // Only kind 0 opens the dialog; every other value, including negatives, falls through to
        // the message branch.
        when (kind) {
            0 -> {
                AppDialogs.create(
                    fragment = currentFragment.requireContext(),
                    title = currentFragment.getString(R.string.creator_challenge_popup_demoted_title),
                    content = currentFragment.getString(R.string.creator_application_date_past),
                    linkText = null,
                    customLink = null,
                    yesButton = NeutralButton.instance,
                    noButton = null,
                    titleAlignment = null,
                    textAlignment = null,
                    isCancellable = true,
                    isCanceledOnTouchOutside = true,
                    titleId = R.string.ok
                ).show()
                // The dialog is shown first and the event follows; it carries the app settings'
                // analytics key, the eventTag and the code 16.
                f0_2.trackEvent(LoginEvent(currentFragment.appSettings().analyticsKey(), attempt, 16))
            }
            else -> {
                val errorMsg = currentFragment.getString(R.string.level_creator_condition_not_met_message)
                currentFragment.showMessage(errorMsg)
                // Unlike the dialog branch, this event uses the user session's key instead of the
                // analytics key, with the code 20.
                f0_2.trackEvent(LoginEvent(currentFragment.userSession().userKey(), attempt, 20))
            }
        }
    }
}
