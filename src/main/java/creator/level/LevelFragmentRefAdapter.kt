/*
 * Applies the level fragment's flow values to its screen, with the branch chosen by type. Type 0
 * renders level info and decides how the action button reacts to taps. Type 1 handles view-model
 * results of an application. Any other type shows or hides loading.
 */
package creator.level

import app.viewmodel.showLoading
import android.view.View
import app.binding.ScrollableBlurBinding
import app.format.NumberFormatter
import app.ext.playRawAnimation as loadRawAnimation
import app.time.DateFormatter
import date.util.TimeFormatter
import app.util2.CoroutineLauncher
import com.bumptech.glide.setOnSingleClickListener
import io.ixteto.core.data.model.level.LevelInfoEntity
import io.ixteto.th.R
import io.ixteto.ui.fragments.main.benefits.point.level.LevelFragment

// type 0 updates the level info, 1 handles an effect, anything else toggles loading
class LevelFragmentRefAdapter(
    private val receiver: LevelFragment,
    private val type: Int
) : suspend (Any?) -> Unit {

    override suspend fun invoke(o1: Any?) {
        when (type) {
            0 -> {
                val levelInfo = o1 as LevelInfoEntity?
                if (levelInfo != null) {
                    val levelInfoPageBinding = (receiver.binding as ScrollableBlurBinding)
                    // A negative time means no value and shows a dash, so -1 shows "-" while 0 or
                    // more is formatted as a clock.
                    levelInfoPageBinding.titleText = levelInfo.lastWeekViewTime.takeIf { time -> time >= 0 }
                        ?.let(TimeFormatter::formatClock) ?: "-"

                    levelInfoPageBinding.subtitleText = levelInfo.currentWeekViewTime.takeIf { time -> time >= 0 }
                        ?.let(TimeFormatter::formatClock) ?: "-"

                    levelInfoPageBinding.pointsText = if (levelInfo.totalCTEPoints >= 0) {
                        NumberFormatter.formatDecimal(levelInfo.totalCTEPoints)
                    } else "-"

                    // An unknown level code maps to null and shows a dash. The animation below
                    // falls back to the level 1 animation instead.
                    levelInfoPageBinding.fourthTextView.text = when (levelInfo.level) {
                        "LEVEL_1" -> R.string.level_1
                        "LEVEL_2" -> R.string.level_2
                        "LEVEL_3" -> R.string.level_3
                        "CREATOR" -> R.string.level_cte_creator
                        "OFFICIAL" -> R.string.level_cte_official
                        else -> null
                    }?.let(receiver::getString) ?: "-"

                    levelInfoPageBinding.ivLevel.loadRawAnimation(
                        when (levelInfo.level) {
                            "LEVEL_2" -> R.raw.lv2_anim
                            "LEVEL_3" -> R.raw.lv3_anim
                            "CREATOR" -> R.raw.creator_anim
                            "OFFICIAL" -> R.raw.official_anim
                            else -> R.raw.lv1_anim
                        }
                    )
                    val actionButton = (receiver.binding as ScrollableBlurBinding).actionButton

                    // Creators and official accounts have nothing to apply for, so their button is
                    // hidden and gets no listener.
                    actionButton.visibility = if (levelInfo.level == "CREATOR" || levelInfo.level == "OFFICIAL") {
                        View.GONE
                    } else View.VISIBLE

                    if (actionButton.visibility != View.GONE) {
                        actionButton.setText(R.string.creator_challenge_btn)
                        // When applying is available, the button is active and a tap opens the
                        // apply path through handler type 5. Otherwise it is inactive, and the
                        // unable type picks which popup or notice a tap shows.
                        if (levelInfo.isAvailableApplyCreator) {
                            actionButton.isActivated = true
                            actionButton.setOnSingleClickListener(action = LevelFragmentClickHandler(receiver, 5))
                        } else {
                            actionButton.isActivated = false

                            // This comes from the view model's current value rather than the
                            // levelInfo argument, and is 0 when that value is empty.
                            val viewTime = (receiver.viewModel.levelInfoFlow.value?.currentWeekViewTime ?: 0L)
                            when (levelInfo.applyCreatorUnableType) {
                                "REJECTED_DAY_30" -> actionButton.setOnSingleClickListener(action = LevelPopupClick(levelInfo, receiver, viewTime))

                                "UNABLE_APPLY_DAY" -> actionButton.setOnSingleClickListener(action = LevelNoticeClick(receiver, viewTime, 0))

                                "UNABLE_DAY_30" -> {
                                    val timeZone = receiver.userManager.getTimeZoneId()  // Lấy mã múi giờ
                                    // The restriction period reads as two ISO dates joined by " -
                                    // ", both formatted in the user's time zone.
                                    val text = "${DateFormatter.formatDateIso(levelInfo.restrictionStartDay, timeZone)}" +
                                        " - " +
                                        "${DateFormatter.formatDateIso(levelInfo.restrictionEndDay, timeZone)}"
                                    actionButton.setOnSingleClickListener(action = LevelPopupClick(receiver, text, viewTime))
                                }

                                "ING" -> receiver.setupReviewButton()

                                else -> actionButton.setOnSingleClickListener(action = LevelNoticeClick(receiver, viewTime, 1))
                            }
                        }
                    }
                }
            }
            1 -> {
                // The apply dialog is dismissed for every result, before its kind is checked.
                val result = o1
                (receiver.callback)?.dismiss()
                when (result) {
                    is ApplyCreatorResult -> {
                        // A refused application does nothing more. An accepted one calls
                        // notifySuccess, shows a snackbar and switches the button to the review
                        // state.
                        if (result.isApplied) {
                            CoroutineLauncher.notifySuccess(receiver.requireContext())
                            receiver.showSnackbar(receiver.getString(R.string.creator_challenge_sanckbar_2))
                            receiver.setupReviewButton()
                        }
                    }
                    is ApplyCreatorError -> {
                        // A network error gets the connection message and any other error gets the
                        // common message, shown on the root view with the dp8 dimension in pixels.
                        CoroutineLauncher.showMessage(
                            receiver.requireContext(),
                            (receiver.binding as ScrollableBlurBinding).root,
                            if (result.isNetworkError) receiver.getString(R.string.please_check_your_internet_connection) else receiver.getString(R.string.common_error_message),
                            receiver.resources.getDimension(R.dimen.dp8).toInt()
                        )
                    }
                }
            }
            else -> {
                // A non-Boolean value here throws ClassCastException.
                receiver.showLoading(o1 as Boolean)
            }
        }
    }

}
