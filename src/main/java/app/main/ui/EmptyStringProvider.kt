/*
 * Returns an empty string each time it is invoked and keeps no state.
 */
package app.main.ui

object EmptyStringProvider : Function0<Any> {
    override fun invoke() = ""
}
