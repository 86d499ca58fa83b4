package com.fenriro.sdk.playback.internal

import com.fenriro.sdk.core.media.AudioSamplesHolder

/**
 * Receives decoded audio sample batches from the player and a flush signal.
 */
interface PlayerAudioFrameListener {
    fun onAudioFrameReceived(samples: AudioSamplesHolder)
    fun flush()
}
