package com.fenriro.sdk.effects.ve.equalizer

import com.fenriro.sdk.core.effects.EqualizerEffect
import com.fenriro.sdk.core.license.FenriroLicenseManager
import com.fenriro.sdk.effects.ve.VideoEffectsHelper

/**
 * Base class for all equalizer effects.
 *
 * @constructor Makes sure that the license allows to use specific audio equalizer effect.
 */
abstract class BaseEqualizerEffect : EqualizerEffect {
    init {
        // Throws IllegalArgumentException from every subclass constructor when the license lacks
        // this effect, so instances only exist for licensed effects.
        require(FenriroLicenseManager.supportsPostProcessingEffect(VideoEffectsHelper.getIdByEffectClass(this.javaClass))) {
            "Not available"
        }
    }
}
