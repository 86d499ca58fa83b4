/*
 * Resizes or redraws a view on each animation frame. Kinds 0 and 1 read the animator's current Int
 * and set it as both width and height, which keeps the view square. Any other kind only
 * invalidates the view's parent.
 */
package app.editor

import android.animation.ValueAnimator
import android.view.View
import io.ixteto.ui.ve.editor.main.VEditorActivity
import io.ixteto.ui.ve.upload.main.UploadActivity

class SizeAnimatorListener(
    private val kind: Int,
    private val view: View,
    private val tag: Any?
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * For kinds 0 and 1, tag must be the ValueAnimator; any other kind redraws the view's parent.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val i = kind

        if (i == 0) {
            (tag as ValueAnimator).apply {
                val flag = VEditorActivity.DEFAULT_FLAG
                // The animator must emit Int values, or the cast throws ClassCastException. For
                // example, a frame value of 60 makes the view 60 by 60.
                val value = animatedValue as Int
                // The view's own params object is changed in place and then passed back to
                // setLayoutParams, which makes the view lay out again at the new size.
                view.layoutParams.apply {
                    width = value
                    height = value
                }.also { params ->
                    view.setLayoutParams(params)
                }
            }
        } else if (i == 1) {
            (tag as ValueAnimator).apply {
                val flag = UploadActivity.INITIAL_STATE
                val value = animatedValue as Int
                view.layoutParams.apply {
                    width = value
                    height = value
                }.also { params ->
                    view.setLayoutParams(params)
                }
            }
        } else {
            (view.parent as View).invalidate()
        }
    }
}
