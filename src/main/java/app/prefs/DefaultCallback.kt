package app.prefs

/**
 * Shared no-op used as the default callback, so callers need not allocate an empty lambda.
 */
object DefaultCallback : () -> Unit {
    override fun invoke() {
        // Default empty callback
    }
}
