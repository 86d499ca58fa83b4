package adapters

/** The app's text binding helpers' shared state. */
object TextBindingAdapters {
    /** Set while a transition that waits for its end has started and not yet ended. */
    @JvmField
    var pending: Boolean = false
}
