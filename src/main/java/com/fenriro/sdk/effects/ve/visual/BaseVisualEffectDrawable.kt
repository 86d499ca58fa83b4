/*
 * Base for visual effects that refuses construction unless the license covers the effect, and
 * splits identity between a per-class cache key and a per-instance UUID.
 */
package com.fenriro.sdk.effects.ve.visual

import com.fenriro.sdk.core.effects.RenderParamsProvider
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import com.fenriro.sdk.core.license.FenriroLicenseManager
import com.fenriro.sdk.effects.ve.VideoEffectsHelper

import java.util.UUID

abstract class BaseVisualEffectDrawable : VisualEffectDrawable {
    private val mUuid = UUID.randomUUID()

    init {
        // Uses the runtime subclass, so each concrete effect is checked against its own feature
        // id; a failed check throws IllegalArgumentException.
        val featureId = VideoEffectsHelper.getIdByEffectClass(javaClass)
        require(FenriroLicenseManager.supportsPostProcessingEffect(featureId)) {
            "Not available"
        }
    }

    override fun getCacheKey(): String = javaClass.name

    override fun getUuid(): UUID = mUuid
    override fun getRenderParamsProvider(): RenderParamsProvider {
        return RenderParamsProvider { null }
    }

    override fun getType(): Int {
        return 1
    }
}
