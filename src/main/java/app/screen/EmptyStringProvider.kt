/*
 * A function object that returns an empty string on every call.
 */
package app.screen

object EmptyStringProvider : Function0<String> {
    override fun invoke(): String = ""
}
