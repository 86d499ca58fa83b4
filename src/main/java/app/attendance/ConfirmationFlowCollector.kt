/*
 * Renders each emission of attendanceFlow, using collectLatest so that a newer emission cancels an
 * unfinished render. The emitted value itself is ignored, and the screen is rebuilt from the view
 * model's point list, whose size is the progress count. At exactly seven points it runs a
 * rolling-number animation of the first point and shows the gift layout. It then sets the progress
 * bar, the subtitle and a title chosen by progress range.
 */
package app.attendance

import app.binding.RewardDialogBaseBinding
import android.view.animation.AccelerateDecelerateInterpolator
import chat2.ProfileBlockAction
import app.rolling.DefaultOrderStrategy
import app.rolling.OrderedCharStrategy
import io.ixteto.th.R
import kotlinx.coroutines.flow.collectLatest

class ConfirmationFlowCollector(private val fragment: AttendanceScreen) {
    suspend fun collect() {
        fragment.viewModel.attendanceFlow.collectLatest {
            val binding = fragment.binding as RewardDialogBaseBinding
            // The count of points, not the flow value, drives every branch below.
            val progress = fragment.viewModel.getPoints().size
            val animationView = binding.iconSuccess
            val constraintLayout = binding.layoutGift

            // With seven collected points the earned amount rolls up and the gift is shown
            if (progress == 7) {
                // first() cannot fail here, because the list size is seven.
                val firstPoint = fragment.viewModel.getPoints().first().toInt()
                binding.rollingView.apply {
                    // The duration grows with the amount. For example, 25 points animate for 25 ×
                    // 80 = 2000 ms.
                    setAnimationDuration(firstPoint * 80L)
                    setCharStrategy(OrderedCharStrategy(DefaultOrderStrategy()))
                    setAnimationInterpolator(AccelerateDecelerateInterpolator())
                    prepareAnimation()
                    setText(firstPoint.toString())
                    setOnAnimationEnd(ProfileBlockAction(firstPoint, 1, binding))
                }
                com.bumptech.glide.ViewHelpers.show(constraintLayout)
                com.bumptech.glide.ViewHelpers.gone(animationView)
            } else {
                com.bumptech.glide.ViewHelpers.gone(constraintLayout)
                com.bumptech.glide.ViewHelpers.show(animationView)
            }

            binding.progressView.setProgress(progress)
            binding.subtitleText.setText(fragment.getString(R.string.attendance_confirmation_page_title).format(progress))
            // Progress 0–2 formats the title with 3, 3–4 formats it with 5, 5–6 uses the
            // five-to-six-day text, and anything else uses the all-day text. A count above seven
            // gets the all-day title here but takes the non-gift branch above.
            when {
                progress < 3 -> {
                    val days = 3
                    binding.titleText.setText(fragment.getString(R.string.attendance_confirmation_page_content_1_4_day).format(days))
                }
                progress < 5 -> {
                    binding.titleText.setText(fragment.getString(R.string.attendance_confirmation_page_content_1_4_day).format(5))
                }
                progress < 7 -> {
                    binding.titleText.setText(fragment.getString(R.string.attendance_confirmation_page_content_5_6_day))
                }
                else -> {
                    binding.titleText.setText(fragment.getString(R.string.attendance_confirmation_page_content_all_day))
                }
            }
        }
    }
}
