/*
 * Supplies picture-in-picture video sources: each call builds a new AVPlayerPiPSource from the
 * caller's context and EGL core plus the audio output type fixed at construction, and returns the
 * result of startAndGetHandler.
 */
package com.fenriro.sdk.playback.pip

import android.content.Context
import com.fenriro.sdk.core.gl.EglCore
import com.fenriro.sdk.core.pip.PictureInPictureProvider
import com.fenriro.sdk.core.pip.PictureInPictureSource
import com.fenriro.sdk.playback.internal.avplayer.audio.AVPlayerAudioOutputType

@Suppress("UNUSED")
class AVPlayerPiPProvider(
    private val playerAudioOutputType: AVPlayerAudioOutputType
) : PictureInPictureProvider {

    override fun providePictureInPictureVideoSource(
        context: Context,
        egl: EglCore
    ): PictureInPictureSource {
        return AVPlayerPiPSource(context, playerAudioOutputType, egl).startAndGetHandler()
    }
}
