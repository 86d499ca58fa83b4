package n0

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A MotionLayout transition listener for screens that only need the progress, the state reached
 * and the start of a transition; the trigger callback does nothing.
 */
interface MotionTransitionListener : MotionLayout.TransitionListener {

    fun onTransitionChange(progress: Float)

    fun onTransitionCompleted(currentId: Int)

    fun onTransitionStarted()

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = onTransitionStarted()

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) =
        onTransitionChange(progress)

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) = onTransitionCompleted(currentId)

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
