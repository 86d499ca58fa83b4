package chat

/**
 * Despite the name, it prints nothing, so any error passed in is silently discarded.
 */
object PrintStackTraceFunction: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Intentionally does nothing with the error.
    }
}
