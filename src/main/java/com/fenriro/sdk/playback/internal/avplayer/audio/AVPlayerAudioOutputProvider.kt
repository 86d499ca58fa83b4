/*
 * Supplies an audio output; AVPlayerMusic calls provide once, when it builds its sink.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

interface AVPlayerAudioOutputProvider {
    fun provide(): AVPlayerAudioOutput
}
