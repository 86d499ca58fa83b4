package io.ixteto.util.transition

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

private const val TRANSITION_DURATION = 300L

/**
 * Puts target over startView's on-screen bounds by translation and scale, with the pivot at the
 * top-left corner. Without a start view, or before the target is laid out, the target is made
 * transparent instead, so the transition becomes a fade.
 */
internal fun placeOver(target: View, startView: View?) {
    target.pivotX = 0f
    target.pivotY = 0f
    if (startView == null || target.width == 0 || target.height == 0) {
        target.alpha = 0f
        return
    }
    val from = IntArray(2).also { startView.getLocationOnScreen(it) }
    val to = IntArray(2).also { target.getLocationOnScreen(it) }
    target.translationX = (from[0] - to[0]).toFloat() + target.translationX
    target.translationY = (from[1] - to[1]).toFloat() + target.translationY
    target.scaleX = startView.width.toFloat() / target.width
    target.scaleY = startView.height.toFloat() / target.height
}

/** Stops the transition animations running on the container's children. */
internal fun cancelAnimations(container: ViewGroup) {
    for (i in 0 until container.childCount) {
        container.getChildAt(i).animate().cancel()
    }
}

/**
 * The photo preview's opening transition: the photo starts over the source thumbnail and grows to
 * fill its container. One runs at a time; isRunning clears when the animation ends or the owner is
 * destroyed.
 */
object TransitionStartHelper {
    @JvmStatic
    var isRunning: Boolean = false

    @JvmStatic
    fun start(owner: LifecycleOwner, startView: View?, container: FrameLayout, target: View, imageUrl: String?) {
        if (isRunning) return
        isRunning = true
        // The url names the shared element, as the source thumbnail shows the same image.
        ViewCompat.setTransitionName(target, imageUrl)
        lateinit var observer: TransitionStartObserver
        val finish = Runnable {
            isRunning = false
            owner.lifecycle.removeObserver(observer)
        }
        observer = TransitionStartObserver(owner, container, finish)
        owner.lifecycle.addObserver(observer)
        container.post {
            placeOver(target, startView)
            target.animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).alpha(1f)
                .setDuration(TRANSITION_DURATION).withEndAction(finish).start()
        }
    }
}

/**
 * The reverse of [TransitionStartHelper]: the photo shrinks back onto the source thumbnail (or
 * fades out without one) and the preview then closes.
 */
object TransitionEndHelper {
    @JvmStatic
    var isRunning: Boolean = false

    @JvmStatic
    fun end(fragment: Fragment, startView: View?, container: FrameLayout, target: View) {
        if (isRunning) return
        isRunning = true
        lateinit var observer: TransitionEndObserver
        val finish = Runnable {
            isRunning = false
            fragment.lifecycle.removeObserver(observer)
            if (fragment is DialogFragment) {
                fragment.dismissAllowingStateLoss()
            } else if (fragment.isAdded) {
                fragment.parentFragmentManager.popBackStack()
            }
        }
        observer = TransitionEndObserver(fragment, container, finish)
        fragment.lifecycle.addObserver(observer)
        val animator = target.animate().setDuration(TRANSITION_DURATION).withEndAction(finish)
        if (startView == null || target.width == 0 || target.height == 0) {
            animator.alpha(0f).start()
            return
        }
        // Where placeOver would put the photo, reached by animation instead of at once.
        val (tx, ty, sx, sy) = listOf(target.translationX, target.translationY, target.scaleX, target.scaleY)
        placeOver(target, startView)
        val endValues = floatArrayOf(target.translationX, target.translationY, target.scaleX, target.scaleY)
        target.translationX = tx
        target.translationY = ty
        target.scaleX = sx
        target.scaleY = sy
        animator.translationX(endValues[0]).translationY(endValues[1])
            .scaleX(endValues[2]).scaleY(endValues[3]).start()
    }
}
