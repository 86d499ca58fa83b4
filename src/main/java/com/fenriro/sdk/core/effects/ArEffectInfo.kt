/*
 * Settings record for an effect whose fields all have defaults, so no argument is required.
 */
package com.fenriro.sdk.core.effects

data class ArEffectInfo(
    val path: String = "",
    val usesBgSeparation: Boolean = false,
    val usesTouches: Boolean = false,
    val withAutoStop: Boolean = false,
    val effectDuration: Long = 0
)
