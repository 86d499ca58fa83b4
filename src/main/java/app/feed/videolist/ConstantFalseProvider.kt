/*
 * A no-argument Boolean supplier whose invoke yields false whichever index it was built with. The
 * companion holds two shared instances, built with indices 0 and 1.
 */
package app.feed.videolist

class ConstantFalseProvider(private val index: Int) : () -> Boolean {

    override fun invoke(): Boolean {
        return when (index) {
            0 -> false
            else -> false
        }
    }

    companion object {
        @JvmField
        val TRUE_SUPPLIER: ConstantFalseProvider =
                ConstantFalseProvider(0)

        @JvmField
        val FALSE_SUPPLIER: ConstantFalseProvider =
                ConstantFalseProvider(1)
    }
}
