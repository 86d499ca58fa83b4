/*
 * Mutable holder that the native position query fills in place, so every poll reuses one object;
 * @Keep keeps its fields and set from being stripped or renamed by code shrinking.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

import androidx.annotation.Keep

@Keep
internal data class AudioTimestampInfo(
    var framesRead: Long,
    var framesAvailable: Int,
    var bufferSize: Int,
    var latencyFrames: Long
) {
    fun set(framesRead: Long, framesAvailable: Int, bufferSize: Int, latencyFrames: Long) {
        this.framesRead = framesRead
        this.framesAvailable = framesAvailable
        this.bufferSize = bufferSize
        this.latencyFrames = latencyFrames
    }
}
