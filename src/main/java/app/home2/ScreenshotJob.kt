/*
 * Shows a captured bitmap as the background of the screenshot holder and positions the bubble
 * relative to the anchor view. It then fixes the bubble's pivot at its arrow and launches a set of
 * delayed steps in the given scope.
 */
package app.home2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.BubbleOverlayBinding
import io.ixteto.th.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenshotJob(
    private val binding: BubbleOverlayBinding,
    private val bitmap: Bitmap,
    private val onDone: () -> Unit
) {

    suspend fun run(scope: CoroutineScope) {
        binding.screenshotHolder.a!!.run {
            com.bumptech.glide.ViewHelpers.show(this)
            val bitmapDrawable = BitmapDrawable(resources, bitmap)
            background = bitmapDrawable
        }

        val balloon = binding.bubbleText
        val hours = binding.anchorView

        // A bubble lying left of the anchor is reattached to the anchor's id with the dp2 start
        // margin. Its pivot is set in a posted runnable, which runs on a later message-queue pass,
        // after the new layout params were assigned.
        if (balloon.x < hours.x) {
            val margin = balloon.resources.getDimensionPixelSize(R.dimen.dp2)
            val params = balloon.layoutParams as ConstraintLayout.LayoutParams
            params.t = hours.id
            params.setMarginStart(margin)
            params.v = -1
            balloon.layoutParams = params
            balloon.post {
                balloon.pivotX?.apply {
                    val center = 0 + balloon.getArrowCenterX()
                    balloon.pivotX = center
                }
            }
        } else {
            balloon.pivotX = balloon.getArrowCenterX()
        }

        // Any scale or rotation then pivots on the bubble's top edge, at the arrow's horizontal
        // centre.
        balloon.pivotY = 0f

        // Each step gets its own coroutine, so run returns right after launching them and the
        // steps run concurrently. Only TimedRangeJob receives onDone.
        scope.launch { ShortDelayLambda(binding).run() }
        scope.launch { LongDelayLambda(binding).run() }
        scope.launch { AnimationDelayOne(binding).run() }
        scope.launch { AnimationDelayTwo(binding).run() }
        scope.launch { AnimationDelayThree(binding).run() }
        scope.launch { AnimationDelayFour(binding).run() }

        scope.launch { TimedRangeJob(binding, onDone).run() }

        scope.launch { AnimationDelayFive(binding).run() }
        scope.launch { AnimationDelaySix(binding).run() }
    }
}
