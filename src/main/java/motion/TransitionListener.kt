package motion

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A MotionLayout listener for screens that follow a transition's progress and the state it ends
 * in (the friend-tag screen's search opening and closing).
 */
interface TransitionListener : MotionLayout.TransitionListener {
    fun onTransitionStateChanged(state: Int)

    fun onTransitionCompleted()

    /** True where the screen leaves the layout's own transition as it is. */
    fun useDefaultTransition(): Boolean

    fun onTransitionProgress(progress: Float)

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) =
        onTransitionProgress(progress)

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        onTransitionStateChanged(currentId)
        onTransitionCompleted()
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}
