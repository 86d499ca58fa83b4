/*
 * An error handler that accepts any Throwable and does nothing with it.
 */
package app.session

val IgnoreErrorHandler: (Throwable) -> Unit = {
    // Ignore
}
