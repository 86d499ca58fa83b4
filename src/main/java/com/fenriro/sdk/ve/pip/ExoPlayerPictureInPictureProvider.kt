/*
 * Supplies picture-in-picture video sources backed by ExoPlayer, built from the given context.
 */
package com.fenriro.sdk.ve.pip

import android.content.Context
import com.fenriro.sdk.core.gl.EglCore
import com.fenriro.sdk.core.pip.PictureInPictureProvider
import com.fenriro.sdk.core.pip.PictureInPictureSource

/**
 * Simple factory to create ExoPlayer based PiP video source
 */
internal class ExoPlayerPictureInPictureProvider: PictureInPictureProvider {
    override fun providePictureInPictureVideoSource(
        context: Context,
        egl: EglCore
    ): PictureInPictureSource {
        // Each call returns a new source instance created from the context.
        return ExoPlayerPiPSource(context)
    }
}
