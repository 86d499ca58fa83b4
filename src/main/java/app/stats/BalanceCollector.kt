/*
 * Animates the dialog's point title toward each target from the view model's WTE state flow and
 * shows the max point in the subtitle. The running animator is kept on the fragment, so every new
 * emission cancels the previous one before starting again or resetting to zero.
 */
package app.stats

import android.animation.ValueAnimator
import animators.PointAnimatorListener
import flows.collectEach
import formatting.formatPoint
import io.ixteto.th.R
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectBalance(fragment: PointDialogFragment) {
    fragment.viewModel.wteStateFlow.collectEach { (targetValue, maxPoint) ->
        fragment.binding.subtitleText.text =
            fragment.getString(R.string.point_format).format(maxPoint)

        val binding = fragment.binding

        // A zero target skips the animation and shows zero directly.
        if (targetValue == 0.0) {
            fragment.animator?.cancel()
            binding.titleText.text =
                fragment.getString(R.string.point_format).format(0.0.formatPoint())
            return@collectEach
        }

        // -------- loại animation cũ nếu còn --------
        fragment.animator?.cancel()

        val startValue = fragment.viewModel.progress
        val endValue = targetValue.toFloat()

        // -------- tính duration động --------
        val diff = endValue - startValue
        val speed = 20
        val minDuration = 250L
        val maxDuration = 1000L

        // Twenty ms per point of change, clamped to 250–1000 ms. A rise of 30 gives 600 ms, and a
        // drop gives a negative value that clamps to 250.
        val duration = (diff * speed)
            .toLong()
            .coerceIn(minDuration, maxDuration)

        // -------- tạo animation --------
        val animator = ValueAnimator.ofFloat(startValue, endValue).apply {
            this.duration = duration

            addUpdateListener(PointAnimatorListener(fragment, 1))
        }

        animator.start()
        // Stored so that the next emission or G0 can cancel it.
        fragment.animator = animator
    }
}
