package deferred

/** Work handed to DeferredTask to run later. */
fun interface DeferredAction {
    fun perform()
}
