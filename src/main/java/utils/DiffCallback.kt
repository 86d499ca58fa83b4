package utils

/** The app's number helpers that R8 merged into one class (RangesKt.coerceIn among them). */
object DiffCallback {
    /** [value] kept within [min] to [max]. */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
