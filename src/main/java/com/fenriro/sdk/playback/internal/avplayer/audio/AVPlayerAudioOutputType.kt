/*
 * Enumerates the audio output kinds, one constant for each backend.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

enum class AVPlayerAudioOutputType {
    AUDIO_TRACK,
    OBOE
}
