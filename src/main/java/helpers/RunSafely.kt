package helpers

/** Runs [block], giving null instead of an exception it throws (a player call on teardown). */
inline fun <R> runSafely(block: () -> R): R? = try {
    block()
} catch (e: Exception) {
    null
}
