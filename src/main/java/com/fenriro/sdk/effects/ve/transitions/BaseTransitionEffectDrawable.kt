/*
 * Base for transition drawables: type 8, no render params, and the class name as cache key, so
 * instances of one class share a key while each keeps its own UUID.
 */
package com.fenriro.sdk.effects.ve.transitions

import com.fenriro.sdk.core.effects.RenderParamsProvider
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import java.util.UUID

abstract class BaseTransitionEffectDrawable(val durationSec: Float) : VisualEffectDrawable {

    override fun getType(): Int = 8

    // Transitions pass no extra render params
    override fun getRenderParamsProvider(): RenderParamsProvider = RenderParamsProvider { null }

    override fun getCacheKey(): String = javaClass.name

    private val uuid: UUID = UUID.randomUUID()

    override fun getUuid(): UUID = uuid
}
