package app.qna.write

/**
 * Supplies an empty string.
 */
object EmptyStringSupplier : () -> String {
    /**
     * Stateless object, so one shared instance serves every caller.
     */
    override fun invoke(): String = ""
}
