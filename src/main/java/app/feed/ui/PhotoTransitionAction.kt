/*
 * Runs one of two actions picked by mode: mode 0 passes three strings to an OtherProfileListener,
 * and any other mode animates a CustomPhotoView inside a FrameLayout toward a target view. On that
 * second path, the delayed transition is started on the root before the photo's scale, size and
 * margins change, so those changes animate over 250 ms, and a FragmentTransitionListener built
 * from the fragment is attached. With no target view, the photo keeps its size, doubles its scale
 * and fades out over the same 250 ms.
 */
package app.feed.ui

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import io.ixteto.util.widget.CustomPhotoView
import kotlin.math.max

class PhotoTransitionAction(
	private val owner: Any,
	private val view: Any?,
	private val photoView: Any,
	private val host: Any?,
	private val mode: Int
) : () -> Unit {

	override fun invoke() {
		when (mode) {
			0 -> (owner as OtherProfileListener).onTransitionRequested(
				view as String,
				photoView as String,
				host as String
			)
			else -> {
				val root = owner as FrameLayout
				val targetView = view as View?
				val photo = photoView as CustomPhotoView
				val fragment = host as Fragment

				val animDuration = 250L
				// This evaluates to 230 ms, so when there is a target the photo vanishes in one
				// step 20 ms before the 250 ms transition ends.
				val fadeDelay = max(230L, 0L)

				TransitionSet().apply {
					addTransition(ChangeBounds())
					addTransition(ChangeTransform())
					addTransition(ChangeImageTransform())
					setDuration(animDuration)
					setInterpolator(DecelerateInterpolator())
					addListener(FragmentTransitionListener(fragment))
				}.also { TransitionManager.beginDelayedTransition(root, it) }

				// The scale type is copied only when the target is an ImageView; otherwise, or
				// with no target, FIT_CENTER is used.
				val scaleType = targetView?.let { (it as? ImageView)?.scaleType }
					?: ImageView.ScaleType.FIT_CENTER

				photo.apply {
					this.scaleType = scaleType
					translationX = 0f
					translationY = 0f
					scaleX = if (targetView != null) 1f else 2f
					scaleY = if (targetView != null) 1f else 2f

					if (targetView != null) {
						animate()
							.setDuration(0)
							.setStartDelay(fadeDelay)
							.alpha(0f)
							.start()
					} else {
						animate()
							.setDuration(animDuration)
							.alpha(0f)
							.start()
					}
				}

				val params = photo.layoutParams.apply {
					// With no target, the current width and height are kept.
					width = targetView?.width ?: width
					height = targetView?.height ?: height
				}

				// With no target, coords stay at 0,0, so the start margin becomes 0 and the top
				// margin becomes the negative of the root's screen top.
				val coords = IntArray(2)
				targetView?.getLocationOnScreen(coords)

				// Mirror the horizontal position for right-to-left layouts
				if (targetView?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
					val screenWidth = targetView.context.resources.displayMetrics.widthPixels
					// For example, a 1080 px screen with the target at x 100 and 200 px wide gives
					// 1080 - 100 - 200 = 780.
					coords[0] = screenWidth - coords[0] - targetView.width
				}

				(params as? ViewGroup.MarginLayoutParams)?.apply {
					marginStart = coords[0]
					// Screen coordinates are shifted up by the root's own top to place the photo
					// within the root.
					topMargin = coords[1] - IntArray(2).also { root.getLocationOnScreen(it) }[1]
				}

				// Setting the layout params back makes the photo lay out again, which gives the
				// pending transition its end bounds.
				photo.layoutParams = params
			}
		}
	}
}
