package com.fenriro.sdk.effects.ve

import com.fenriro.sdk.core.effects.EffectProvider

/**
 * Units of video effect.
 */
interface VideoEffectProvider<T> : EffectProvider<T> {
    /**
     * Describes one video effect for display, with resource ids for its icon, color and name.
     */
    fun getId(): String
    fun getIconRes(): Int
    fun getColorRes(): Int
    fun getNameRes(): Int
    fun getClazz(): Class<out T>
}
