/*
 * Supplies effect players that cannot apply effects: one shared camera player sized from the
 * optimal preview resolution and aspect ratio, and a new player for each requested video size.
 */
package com.fenriro.sdk.core

import android.util.Size

import com.fenriro.sdk.core.domain.AspectRatioProvider
import com.fenriro.sdk.core.effects.SimpleEffectPlayer

/**
 * Simple implementation of [AREffectPlayerProvider] that cannot apply effects.
 */
class SimpleEffectPlayerManager(
    private val mediaSizeResolver: MediaSizeResolver,
    private val mediaResolutionProvider: MediaResolutionProvider,
    private val aspectRatioProvider: AspectRatioProvider
) : AREffectPlayerProvider {

    /**
     * Built on first camera request without synchronization, so that first call should come from
     * one thread; the aspect ratio is read only then.
     */
    private val noEffectsPlayerInstance: EditorEffectPlayer by lazy(LazyThreadSafetyMode.NONE) {
        val resolution = mediaResolutionProvider.provideOptimalCameraPreviewSize()
        val aspectRatio = aspectRatioProvider.provide()
        SimpleEffectPlayer(mediaSizeResolver.resolveSize(resolution, aspectRatio))
    }

    override fun provideCameraEffectPlayer() = noEffectsPlayerInstance


    override fun provideVideoEffectPlayer(size: Size) = SimpleEffectPlayer(size)


    /**
     * Left empty, so the cached camera player is kept and reused.
     */
    override fun clearCameraEffectPlayer() {
    }

    override fun canApplyEffects(): Boolean = false
}
