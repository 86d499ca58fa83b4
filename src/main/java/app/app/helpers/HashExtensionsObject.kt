package app.helpers

/**
 * R8's checks for code it found unreachable, as the object the callers name: each throws
 * ClassCastException.
 */
object HashExtensions {
    /** Throws when [value] is there at all; R8 left this where it proved the value absent. */
    @JvmStatic
    fun checkNull(value: Any?) = app.helpers.checkNull(value)

    @JvmStatic
    fun fail(value: Any?): Nothing = throwClassCast(value)
}
