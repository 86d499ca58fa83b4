/*
 * Click handler that shows one of two cancellable, single-button dialogs; each constructor fixes
 * kind and stores its payload in data, and showPopup casts data back according to kind before
 * building the dialog and sending a LoginEvent to f0_2.trackEvent.
 */
package creator.level

import io.ixteto.core.data.model.level.LevelInfoEntity
import io.ixteto.th.R
import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment
import lz.f0_2
import date.util.DateFormatHolder
import pt.AppDialogs
import app.dialog.NeutralButton
import app.analytics4.LoginEvent
import android.view.View

/**
 * Level popup click
 */
class LevelPopupClick : (View) -> Unit {

    /**
     * Set only by the constructors: 1 for the LevelInfoEntity form, 0 for the String form.
     */
    private val kind: Int
    private val fragment: LevelFragment
    private val eventTag: Long
    /**
     * Holds a LevelInfoEntity when kind is 1 and a String when kind is 0; the casts in showPopup
     * depend on this pairing, so any new constructor must keep kind and payload type matched or
     * the cast throws.
     */
    private val data: Any

    constructor(itemsArray: LevelInfoEntity, fragment: LevelFragment, attempt: Long) {
        kind = 1
        data = itemsArray
        this.fragment = fragment
        this.eventTag = attempt
    }

    constructor(fragment: LevelFragment, attemptsCount: String, attempt: Long) {
        kind = 0
        this.fragment = fragment
        this.data = attemptsCount
        this.eventTag = attempt
    }

    override fun invoke(view: View) {
        showPopup(view)
    }

    fun showPopup(clickedView: View) {
        val button = NeutralButton.instance
        val attempt = eventTag
        val currentFragment = fragment
        val itemsArray = data
        // Kind 0 comes only from the String constructor, so the cast to String in this branch
        // holds; every other kind is treated as carrying a LevelInfoEntity.
        when (kind) {
            0 -> {
                val title = currentFragment.getString(R.string.creator_challenge_popup_demoted_title)
                // The body is the demoted content, a blank line, then the period resource
                // formatted with the stored string.
                val message = currentFragment.getString(R.string.creator_challenge_popup_demoted_content) + "\n\n" +
                    currentFragment.getString(
                        R.string.period,
                        itemsArray as String
                    )
                AppDialogs.create(
                    fragment = currentFragment.requireContext(),
                    title = title,
                    content = message,
                    linkText = null,
                    customLink = null,
                    yesButton = button,
                    noButton = null,
                    titleAlignment = null,
                    textAlignment = null,
                    isCancellable = true,
                    isCanceledOnTouchOutside = true,
                    titleId = R.string.ok
                ).show()
                // This event uses the analytics key from app settings and the code 21.
                f0_2.trackEvent(LoginEvent(currentFragment.appSettings().analyticsKey(), attempt, 21))
            }
            else -> {
                // restrictionEndDay is formatted with the locale taken from app settings.
                val prod = DateFormatHolder.format(
                    (itemsArray as LevelInfoEntity).restrictionEndDay,
                    currentFragment.appSettings().dateLocale()
                )
                // Content is the body text, a blank line, then the date template filled with the
                // formatted day and wrapped in square brackets.
                AppDialogs.create(
                    fragment = currentFragment.requireContext(),
                    title = currentFragment.getString(R.string.after_failing_30days_pop_up_title),
                    content = currentFragment.getString(R.string.after_failing_30days_pop_up_content) + "\n\n[" +
                        currentFragment.getString(R.string.after_failing_30days_pop_up_content_date).format(prod) + "]",
                    linkText = null,
                    customLink = null,
                    yesButton = button,
                    noButton = null,
                    titleAlignment = null,
                    textAlignment = null,
                    isCancellable = true,
                    isCanceledOnTouchOutside = true,
                    titleId = R.string.ok
                ).show()
                // This branch logs with the user session's key and the code 15, not the analytics
                // key.
                f0_2.trackEvent(LoginEvent(currentFragment.userSession().userKey(), attempt, 15))
            }
        }
    }
}
