/*
 * Adds the thumbnail, icon and title resources, effect class and id that a transition entry
 * exposes.
 */
package com.fenriro.sdk.effects.ve.transitions

import com.fenriro.sdk.core.effects.EffectProvider

interface TransitionEffectProvider<T> :
    EffectProvider<T> {

    val thumbRes: Int

    val iconRes: Int

    val titleRes: Int

    val clazz: Class<out T>

    val id: String
}
