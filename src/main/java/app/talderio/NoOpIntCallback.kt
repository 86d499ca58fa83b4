/*
 * An (Int) -> Unit that ignores its argument, for callbacks needing no action.
 */
package app.talderio

object NoOpIntCallback: (Int)-> Unit { override fun invoke(p1:Int){ /* no-op */ } }
