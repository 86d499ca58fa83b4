package com.fenriro.sdk.effects.ve.speed

import com.fenriro.sdk.core.effects.SpeedEffectDrawable
import com.fenriro.sdk.core.license.FenriroLicenseManager
import com.fenriro.sdk.effects.ve.VideoEffectsHelper
import java.util.UUID

/**
 * Basic item for time-based effects
 * Restrict effect creation to effects supported by the license
 */
abstract class BaseSpeedEffectDrawable(
) : SpeedEffectDrawable {

    init {
        // Runs before any subclass init, so an effect the license does not support fails here,
        // before its speed is ever checked.
        if (!FenriroLicenseManager.supportsPostProcessingEffect(VideoEffectsHelper.getIdByEffectClass(this::class.java))) {
            throw IllegalArgumentException("Not available")
        }
    }

    /**
     * A fresh UUID per instance, so two effects with equal speed stay distinct.
     */
    private val uuid: UUID = UUID.randomUUID()

    override fun getUuid(): UUID = uuid
}
