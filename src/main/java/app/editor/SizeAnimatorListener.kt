package app.editor

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.app.a1_2
import app.net.DelegateHolder
import io.ixteto.ui.ve.editor.main.VEditorActivity
import io.ixteto.ui.ve.upload.main.UploadActivity

class SizeAnimatorListener(
    private val kind: Int,
    private val view: View,
    private val tag: Any?
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * For kinds 0 and 1, tag must be the ValueAnimator; otherwise it must be a DelegateHolder
     * whose delegate is a1_2.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val i = kind

        if (i == 0) {
            (tag as ValueAnimator).apply {
                val flag = VEditorActivity.DEFAULT_FLAG
                val value = animatedValue as Int
                // Width and height both take the animated Int, keeping the view square.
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
            (((tag as DelegateHolder).delegate as a1_2).e.parent as View).invalidate()
        }
    }
}
