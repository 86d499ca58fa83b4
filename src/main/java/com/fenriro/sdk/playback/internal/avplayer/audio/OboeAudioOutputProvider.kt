/*
 * Supplies a new native-backed OboeAudioOutput on each provide call.
 */
package com.fenriro.sdk.playback.internal.avplayer.audio

class OboeAudioOutputProvider : AVPlayerAudioOutputProvider {
    override fun provide(): OboeAudioOutput {
        return OboeAudioOutput()
    }
}
