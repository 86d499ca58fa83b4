package util

/** The app's argument checks. */
object Checks {

    /** [value], which must not be null. */
    @JvmStatic
    fun <T : Any> requireValue(value: T?): T = requireNotNull(value)
}
