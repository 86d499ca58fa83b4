/*
 * Adds a string id, three Int fields and a class bounded by T to an effect provider.
 */
package com.fenriro.sdk.effects.ve

import com.fenriro.sdk.core.effects.EffectProvider

/**
 * Units of video effect.
 */
interface VideoEffectProvider<T> : EffectProvider<T> {
    val id: String
    val iconRes: Int
    val colorRes: Int
    val nameRes: Int
    val clazz: Class<out T>
}
