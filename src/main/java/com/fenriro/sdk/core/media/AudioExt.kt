/*
 * Converts between float volume and whole-number percentages, rounding to nearest: 0.456 becomes
 * 46, and 46 becomes 0.46.
 */
package com.fenriro.sdk.core.media

import kotlin.math.roundToInt

const val VOLUME_MIN = 0F
const val VOLUME_MAX = 1F
const val VOLUME_UNKNOWN = -1F

fun asUserAudioVolume(systemVal: Float) =
    (systemVal * 100).roundToInt()

fun asSystemAudioVolume(uiVal: Int) =
    uiVal.toFloat() / 100
