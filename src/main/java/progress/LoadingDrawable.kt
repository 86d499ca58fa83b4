/*
 * Draws an indeterminate spinner as a stroked arc that rotates while its length alternately
 * shortens and lengthens. Two infinite one-second animators drive it. One turns progressAngle
 * through 360 degrees linearly, and the other moves sweepAngle from 0 to 300 with deceleration.
 * Each writes through a Property that also invalidates the drawable, so every frame calls draw. On
 * each sweep repeat a listener flips shrinking and shifts startOffset so the arc carries on
 * without a jump.
 */
package progress

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.util.Property

class LoadingDrawable(color: Int, private val strokeWidth: Float) : Drawable(), Animatable {

    private val arcBounds = RectF()
    private val paint = Paint()

    /**
     * These must be declared before init hands them to the animators, since Kotlin runs
     * initializers in textual order.
     */
    private val PROGRESS_ANGLE = object : Property<LoadingDrawable, Float>(Float::class.java, "progressAngle") { override fun get(d: LoadingDrawable) = d.progressAngle; override fun set(d: LoadingDrawable, v: Float) { d.progressAngle = v; d.invalidateSelf() } }
    private val SWEEP_ANGLE = object : Property<LoadingDrawable, Float>(Float::class.java, "sweepAngle") { override fun get(d: LoadingDrawable) = d.sweepAngle; override fun set(d: LoadingDrawable, v: Float) { d.sweepAngle = v; d.invalidateSelf() } }

    private var running = false

    private var rotationAnimator: ObjectAnimator? = null

    private var sweepAnimator: ObjectAnimator? = null

    /**
     * When false, draw shortens the arc from 330 to 30 degrees over a sweep; when true, it
     * lengthens the arc from 30 to 330.
     */
    var shrinking = false

    var startOffset = 0f

    private var progressAngle = 0f

    var sweepAngle = 0f

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = color

        rotationAnimator = ObjectAnimator.ofFloat(this, PROGRESS_ANGLE, 360f).apply {
            interpolator = LINEAR_INTERPOLATOR
            duration = 1000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        sweepAnimator = ObjectAnimator.ofFloat(this, SWEEP_ANGLE, 300f).apply {
            interpolator = DECELERATE_INTERPOLATOR
            duration = 1000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            // Each repeat flips between the growing and shrinking phases. startOffset moves back
            // 300 degrees whenever a shrinking phase begins, which shifts where the arc starts.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: android.animation.Animator) {
                    shrinking = !shrinking
                    if (shrinking) {
                        startOffset -= 300
                    }
                }
            })
        }

    }

    override fun draw(canvas: Canvas) {
        var start = progressAngle - startOffset
        val sweep: Float
        val sa = sweepAngle
        // Example: shrinking false and sa 300 give a 30 degree arc starting 300 past progressAngle
        // - startOffset. The repeat then sets shrinking and lowers startOffset by 300, so with sa
        // back at 0 the arc starts on the same angle and still sweeps 30.
        if (!shrinking) {
            start += sa
            sweep = 360 - sa - 30
        } else {
            sweep = sa + 30
        }

        canvas.drawArc(arcBounds, start, sweep, false, paint)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun isRunning(): Boolean {
        return running
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // Insets by half the stroke plus 0.5 px so the stroke stays inside the bounds: bounds
        // 0..100 with stroke 8 give 4.5..95.5.
        arcBounds.left = bounds.left + strokeWidth / 2f + 0.5f
        arcBounds.right = bounds.right - strokeWidth / 2f - 0.5f
        arcBounds.top = bounds.top + strokeWidth / 2f + 0.5f
        arcBounds.bottom = bounds.bottom - strokeWidth / 2f - 0.5f
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
    }

    override fun start() {
        // Repeated start calls don't restart the animators.
        if (running) {
            return
        }

        running = true

        rotationAnimator?.start()
        sweepAnimator?.start()

        invalidateSelf()
    }

    override fun stop() {
        if (!running) {
            return
        }

        running = false

        rotationAnimator?.cancel()
        sweepAnimator?.cancel()

        invalidateSelf()
    }

    companion object {
        private val LINEAR_INTERPOLATOR = LinearInterpolator()
        private val DECELERATE_INTERPOLATOR = DecelerateInterpolator()
    }

}
