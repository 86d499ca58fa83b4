/*
 * A function object that always returns false. OtherProfileOptionsSheet passes it to
 * argumentDelegate for IsBlocked.
 */
package ui.profile

object FalseProvider : () -> Boolean {
    override fun invoke() = false
}
