package app.helpers

/**
 * R8's checks for code it found unreachable, as the object the callers name: each throws
 * ClassCastException.
 */
object HashExtensions {
    /** Throws when [value] is there at all; R8 left this where it proved the value absent. */
    @JvmStatic
    fun checkNull(value: Any?) {
        if (value != null) throw ClassCastException()
    }

    @JvmStatic
    fun fail(value: Any?): Nothing = throw ClassCastException()
}

/** The same check on a receiver, as the view models call it. */
fun Any?.checkNull() = HashExtensions.checkNull(this)
