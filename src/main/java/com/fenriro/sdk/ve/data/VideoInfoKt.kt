/*
 * Counts distinct effects across several VideoInfo items. Each function pools the filtered effects
 * from every item and then counts unique drawable uuids, so an effect reused in many videos counts
 * once.
 */
@file:JvmName("VideoInfoKt")

package com.fenriro.sdk.ve.data

import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.effects.VisualTimedEffect

/**
 * Count number of unique speed effects.
 */
fun List<VideoInfo>.countUniqueSpeedEffects(): Int {
    val allEffects = arrayListOf<SpeedTimedEffect>()
    forEach { videoInfo ->
        allEffects += videoInfo.filterSpeedEffects()
    }

    // An empty list yields 0.
    return allEffects.distinctBy { it.drawable.uuid }.size
}

/**
 * Count number of unique visual effects by type.
 */
fun List<VideoInfo>.countUniqueVisualEffectsByType(type: Int): Int {
    val allEffects = arrayListOf<VisualTimedEffect>()
    forEach { videoInfo ->
        allEffects += videoInfo.filterVisualEffects(type)
    }

    return allEffects.distinctBy { it.drawable.uuid }.size
}
