package app.camera

import app.effects3.FenriroEffectHelper

/**
 * Kind 0 produces Unit, and every other kind hands back the FenriroEffectHelper object.
 */
class SingletonFactoryLambda(val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (this.kind) {

            0 -> Unit
            else -> FenriroEffectHelper

        }
    }

    companion object {
        val NOOP = SingletonFactoryLambda(0)
        val FACTORY = SingletonFactoryLambda(1)
    }
}
