package strings


/**
 * Joins two values as text, as the bindings' string expressions do.
 */
object Strings {
    @JvmStatic
    fun concat(first: Any?, second: Any?): String = "$first$second"
}
