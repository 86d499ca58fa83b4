/*
 * A stateless singleton function that takes no arguments and returns Unit.
 */
package app.feed.ui

object UnitProvider : () -> Unit {
	override fun invoke() = Unit
}
