/*
 * Always supplies 0L, the default for the videoDuration bundle property.
 */
package app.dispatch

internal object ZeroLongSupplier : () -> Long {
    override fun invoke(): Long = 0L
}
