/*
 * Maps a volume to a fixed level; 0.5 gives 0.3, and anything outside 0 to 0.75 gives 0.2.
 */
@file:JvmName("PipExtKt")

package com.fenriro.sdk.core.pip

fun normalizePipRecordingPlaybackVolume(input: Float): Float =
    when {
        input in 0.0..0.5 -> 0.3f
        input in 0.5..0.75 -> 0.25f
        else -> 0.2f
    }
