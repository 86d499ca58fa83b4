/*
 * Produces a fresh ArgbEvaluator on each call, typed as Any.
 */
package app.ui.transition

import android.animation.ArgbEvaluator

object ArgbEvaluatorFactory : () -> Any {
    override fun invoke(): Any  = ArgbEvaluator()
}
