/*
 * Builds a new VideoExoPlayerWrapper for each request, with the context shared across all of them.
 */
package com.fenriro.sdk.playback.internal.exoplayer

import android.content.Context
import com.fenriro.sdk.playback.internal.PlayerWrapperFactory
import com.fenriro.sdk.ve.ext.DurationHelper

internal class ExoPlayerFactory(
    private val context: Context,
    private val provideDurationHelper: () -> DurationHelper
) : PlayerWrapperFactory {

    /**
     * The lambda is invoked on every call, so each wrapper gets the helper it returns at that
     * moment.
     */
    override fun providePlayerWrapper() = VideoExoPlayerWrapper(
        context = context,
        durationHelper = provideDurationHelper.invoke()
    )
}
