package w4

/** State that the trimming screen's start transition shares (R8 merged it into w4). */
object TextBindingAdapters {

    /** Set while the start transition of the trimming screen runs; cleared when its owner is destroyed. */
    @JvmStatic
    var isStartTransitionRunning: Boolean = false
}
