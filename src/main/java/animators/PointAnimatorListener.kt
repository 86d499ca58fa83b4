package animators

import android.animation.ValueAnimator
import app.stats.PointDialogFragment
import formatting.formatPoint
import io.ixteto.th.R

/**
 * The points popup's balance animation (kind 1): each frame's value is kept as the shown points and written into
 * the current-points text.
 */
class PointAnimatorListener(private val fragment: PointDialogFragment, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        fragment.viewModel.progress = value
        fragment.binding.titleText.text = fragment.getString(R.string.point_format).format(value.toDouble().formatPoint())
    }
}
