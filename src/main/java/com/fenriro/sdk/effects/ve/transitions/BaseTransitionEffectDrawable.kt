package com.fenriro.sdk.effects.ve.transitions

import com.fenriro.sdk.core.effects.RenderParamsProvider
import com.fenriro.sdk.core.effects.VisualEffectDrawable
import java.util.UUID

abstract class BaseTransitionEffectDrawable(val durationSec: Float) : VisualEffectDrawable {

    override val type: Int
        get() = 8

    // Transitions pass no extra render params
    override val renderParamsProvider: RenderParamsProvider
        get() = RenderParamsProvider { null }

    /**
     * Keyed by class name only, so all instances of one transition share a cache entry whatever
     * their duration.
     */
    override val cacheKey: String
        get() = javaClass.name

    /**
     * Identity is per instance, unlike cacheKey.
     */
    override val uuid: UUID = UUID.randomUUID()
}
