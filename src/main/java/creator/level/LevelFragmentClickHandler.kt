/*
 * Performs one of the level screen's click actions, chosen by the type given at construction, as a
 * function of the clicked object. Types 0 to 2 toggle the fragment's group visibility. Type 3
 * shows a review popup and logs a click event, and type 4 opens the privacy settings screen. Any
 * other type either warns that a private profile cannot apply or opens the apply-creator dialog.
 * Type 2, type 3 and the other types cast their argument to View first.
 */
package creator.level

import android.content.Intent
import android.view.View
import app.adapters.ViewBindingAdapters as MaintenanceLogger
import app.analytics.event.LevelClickEvent
import app.prefs2.AuthLocalRepoImpl
import app.ui.dialog.DialogHelper
import app.dialog.NeutralButton
import app.dialog.PositivePalette
import app.view.effects.IntentDefaults
import io.ixteto.th.R
import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment
import io.ixteto.ui.v2.settings.privacy.SettingPrivacyActivity

// type selects which click action of the level screen this handler performs
class LevelFragmentClickHandler(
    private val fragment: LevelFragment,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) = when (type) {
        0 -> {
            fragment.toggleGroupVisibility()
        }

        1 -> {
            fragment.toggleGroupVisibility()
        }

        2 -> {
            handleClick(p1 as View)
        }

        3 -> {
            handleClick(p1 as View)
        }

        4 -> {
            val context = fragment.requireContext()
            val intent = Intent(context, SettingPrivacyActivity::class.java)
            IntentDefaults.extras.invoke(intent)
            IntentDefaults.options.invoke(intent)
            // A negative request code makes this behave like a plain activity start with no result
            // delivered back.
            fragment.startActivityForResult(intent, -1, null)
        }

        else -> {
            // The level screen's apply button reaches this branch with type 5, and so does any
            // unknown type.
            handleClick(p1 as View)
        }
    }

    private fun handleClick(view: View) {
        when (type) {
            2 -> {
                fragment.toggleGroupVisibility()
            }

            3 -> {
                DialogHelper.create(
                    fragment.requireContext(),
                    fragment.getString(R.string.creator_challenge_popup_review_title),
                    fragment.getString(R.string.creator_challenge_popup_review_content_7days),
                    negativeButtonStyle = NeutralButton,
                    positiveTextResId = R.string.ok,
                    negativeTextResId = null,
                    positiveButtonClickListener = null,
                    negativeButtonClickListener = null,
                    showNegativeButton = true,
                    showPositiveButton = true
                ).show()
                // The event carries the session's space ship id and the current week's view time.
                // The view time falls back to 0 when no level info has loaded yet.
                MaintenanceLogger.logEvent(
                    LevelClickEvent(
                        fragment.sessionRepository.getOrDefaultSpaceShipId(),
                        fragment.viewModel.levelInfoFlow.value?.currentWeekViewTime
                            ?: 0L
                    )
                )
            }

            else -> {
                // a profile whose visibility is unknown counts as public
                val isPublic = (fragment.userManager.localRepository as AuthLocalRepoImpl).getCachingMyProfile()?.isPublic ?: true
                // A private profile cannot apply. The dialog's negative button builds a type 4
                // handler that opens privacy settings, while its positive button only cancels.
                if (!isPublic) {
                    DialogHelper.create(
                        fragment.requireContext(),
                        fragment.getString(R.string.creator_can_not_privte),
                        fragment.getString(R.string.creator_can_not_privte_content),
                        negativeButtonStyle = NeutralButton,
                        positiveButtonStyle = PositivePalette,
                        positiveTextResId = R.string.cancel,
                        negativeTextResId = R.string.go_to_setting,
                        positiveButtonClickListener = null,
                        negativeButtonClickListener = LevelFragmentClickHandler(fragment, 4),
                        showNegativeButton = true,
                        showPositiveButton = true
                    ).show()

                } else {
                    // The dialog is stored as the fragment's callback so the effect handler can
                    // dismiss it once an apply result arrives.
                    ApplyCreatorDialogFragment().also { fragment.callback = it }
                        .show(fragment.parentFragmentManager, "ApplyCreatorDialogFragment")
                }
            }
        }
    }
}
