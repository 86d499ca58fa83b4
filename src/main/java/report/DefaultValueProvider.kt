/*
 * Supplies a fixed default for each variant: 0 for variant 0, -1 for variant 2, otherwise an empty
 * string.
 */
package report

class DefaultValueProvider(val variant: Int) : Function0<Any> {
    override fun invoke(): Any =
        when (variant) {
    0 -> 0
            2 -> -1
            else -> ""
        }

    /**
     * Shared instances; variants 1 and 3 give the same value.
     */
    companion object {
    val INSTANCE_ZERO = DefaultValueProvider(0)
        val INSTANCE_ONE = DefaultValueProvider(1)
        val INSTANCE_TWO = DefaultValueProvider(2)
        val INSTANCE_THREE = DefaultValueProvider(3)
    }
}
