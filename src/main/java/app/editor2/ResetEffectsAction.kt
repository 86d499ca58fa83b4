/*
 * One class serves two lambda roles, chosen by mode. Mode 0 tests whether a timed effect's
 * drawable type equals 3. Any other mode takes a Throwable and returns Unit. The companion keeps
 * one instance of each role, plus a Boolean predicate built on the type test.
 */
package app.editor2

import com.fenriro.sdk.ve.effects.TypedTimedEffect

internal class ResetEffectsAction(private val mode: Int) : ((Any?) -> Any?) {
    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                // The cast throws for anything other than a TypedTimedEffect, so mode 0 may only
                // be given effects.
                val effect: TypedTimedEffect<*> = value as TypedTimedEffect<*>
                effect.drawable.type == 3
            }

            else -> {
                val throwable: Throwable = value as Throwable
                Unit
            }
        }
    }

    companion object {
        val TYPE_FILTER = ResetEffectsAction(0)
        val ERROR_HANDLER = ResetEffectsAction(1)

        /** The speed-effect test as a predicate (ApplySpeedChange removes the old speed effects with it). */
        @JvmField val INSTANCE: (Any?) -> Boolean = { TYPE_FILTER(it) == true }
    }
}
