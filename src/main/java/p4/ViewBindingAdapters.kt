package p4

/** State that the trimming screen's transitions share (R8 merged it into p4). */
object ViewBindingAdapters {

    /** Set while the end transition of the trimming screen runs; cleared when its owner is destroyed. */
    @JvmStatic
    var isEndTransitionRunning: Boolean = false
}
