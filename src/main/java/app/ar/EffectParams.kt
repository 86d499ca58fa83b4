/*
 * Pairs an effect helper with an AR name; toString uses the label Params.
 */
package app.ar

import app.effects3.FenriroEffectHelper

data class EffectParams(val fenriroEffectHelper: FenriroEffectHelper, val arName: String) {

    override fun toString(): String = "Params(fenriroEffectHelper=$fenriroEffectHelper, arName=$arName)"
}
