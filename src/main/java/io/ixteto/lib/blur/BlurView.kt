package io.ixteto.lib.blur

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import blur.BlurTarget

/**
 * A frame that shows a blurred copy of what lies behind it in a target view group under its
 * children (the screens call the hookup attachTo, setup or setupWith).
 */
class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var target: BlurTarget? = null

    init {
        setWillNotDraw(false)
    }

    fun attachTo(targetView: ViewGroup): BlurTarget {
        target?.release()
        return BlurTarget(this, targetView).also { target = it }
    }

    fun setup(targetView: ViewGroup): BlurTarget = attachTo(targetView)

    fun setupWith(targetView: ViewGroup): BlurTarget = attachTo(targetView)

    override fun draw(canvas: Canvas) {
        val target = target
        if (target == null || target.draw(canvas)) {
            super.draw(canvas)
        }
    }
}
