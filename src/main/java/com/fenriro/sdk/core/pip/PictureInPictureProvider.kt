package com.fenriro.sdk.core.pip

import android.content.Context
import com.fenriro.sdk.core.gl.EglCore

/**
 * Used to provide source for picture-in-picture (PIP) element. This element will be drawn over
 * camera frames.
 */
interface PictureInPictureProvider {
    /**
     * A new source may be created on each call; the EglCore is passed so the source can use that
     * GL context.
     */
    fun providePictureInPictureVideoSource(context: Context, egl: EglCore) : PictureInPictureSource
}
