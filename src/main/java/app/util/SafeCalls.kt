package app.util

import util.LazyValues

/** A value that is null when working it out throws (LazyValues.evaluate). */
object SafeCalls {
    fun <T> tryOrNull(block: () -> T): T? = LazyValues.evaluate(block)
}
