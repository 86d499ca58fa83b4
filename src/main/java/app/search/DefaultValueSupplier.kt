/*
 * Default-value suppliers for bundle-backed properties: kinds 0 and 1 both yield Int 0, and any
 * other kind yields an empty String. Callers use one of the three shared instances.
 */
package app.search

class DefaultValueSupplier(
    private val kind: Int
) : Function0<Any> {

    companion object {
        val intZero =
            DefaultValueSupplier(0)

        val intZeroSecond =
            DefaultValueSupplier(1)

        val stringEmpty =
            DefaultValueSupplier(2)
    }

    override fun invoke(): Any {
        return when (kind) {
            0,
            1 -> {
                0
            }
            else -> {
                ""
            }
        }
    }
}
