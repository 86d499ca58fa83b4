/*
 * A shared function of an int and a nullable int that does nothing.
 */
package ui.viewhandlers

internal class IntPairFunction : (Int, Int?) -> Unit {

    override fun invoke(number: Int, number2: Int?) = Unit

    companion object {
        @JvmField
        val INSTANCE = IntPairFunction()
    }
}
