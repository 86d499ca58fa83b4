/*
 * Declares an audio output that takes byte buffers, reports readiness, played frames and free
 * room, and can pause, flush or release.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

import java.nio.ByteBuffer

interface AVPlayerAudioOutput {
    fun write(buffer: ByteBuffer)

    val isReadyForPlayback: Boolean

    val playbackPositionFrames: Long

    val canWriteMore: Boolean

    fun isPlaying(): Boolean

    fun setPlaying(value: Boolean)

    fun flush()

    fun release()
}
