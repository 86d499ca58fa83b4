/*
 * Builds AVPlayerWrapper instances for the PlayerWrapperFactory contract. Each one combines the
 * stored Context, the PlayerVideoDecoderFactory object and an audio output provider picked by the
 * configured AVPlayerAudioOutputType. Every providePlayerWrapper call creates a new wrapper and a
 * new audio provider.
 */
package com.fenriro.sdk.playback.internal.avplayer

import android.content.Context
import com.fenriro.sdk.playback.internal.PlayerWrapperFactory
import com.fenriro.sdk.playback.internal.avplayer.audio.AVPlayerAudioOutputProvider
import com.fenriro.sdk.playback.internal.avplayer.audio.AVPlayerAudioOutputType
import com.fenriro.sdk.playback.internal.avplayer.audio.AudioTrackOutputProvider
import com.fenriro.sdk.playback.internal.avplayer.audio.OboeAudioOutputProvider

internal class AVPlayerFactory(
    private val context: Context,
    private val audioOutputType: AVPlayerAudioOutputType
) : PlayerWrapperFactory {

    /**
     * The when has no else branch, so it compiles only while these two cases cover every
     * AVPlayerAudioOutputType; a new value needs its own branch here.
     */
    private fun provideAudioOutput(audioOutputType: AVPlayerAudioOutputType): AVPlayerAudioOutputProvider {
        return when (audioOutputType) {
            AVPlayerAudioOutputType.AUDIO_TRACK -> AudioTrackOutputProvider()
            AVPlayerAudioOutputType.OBOE -> OboeAudioOutputProvider()
        }
    }

    override fun providePlayerWrapper(): AVPlayerWrapper {
        return AVPlayerWrapper(
            context = context,
            videoDecoderFactory = PlayerVideoDecoderFactory,
            audioOutputProvider = provideAudioOutput(audioOutputType)
        )
    }
}
