/*
 * Shared no-argument function that always returns null, with DEFAULT as a ready instance.
 */
package app.ui.upload

class NullResultFunction : Function0<Any?> {
    override fun invoke(): Any? = null
    companion object {
        val DEFAULT = NullResultFunction()
    }
}
