/*
 * Supplies AR effect players through FenriroClassFactory. The camera player is built on first
 * request from the optimal camera preview size, fitted to the current aspect ratio, and then
 * reused until cleared. A video player is built new for every requested size. Constructing the
 * provider loads the native library and initializes the utility manager, so that happens before
 * any player exists.
 */
package com.fenriro.sdk.effectplayer.adapter

import android.util.Size
import com.fenriro.sdk.core.AREffectPlayerProvider
import com.fenriro.sdk.core.EditorEffectPlayer
import com.fenriro.sdk.core.EditorUtilityManager
import com.fenriro.sdk.core.MediaResolutionProvider
import com.fenriro.sdk.core.MediaSizeResolver
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.core.domain.AspectRatioProvider

internal class FenriroAREffectPlayerProvider(
    private val mediaSizeResolver: MediaSizeResolver,
    private val mediaResolutionProvider: MediaResolutionProvider,
    private val aspectRatioProvider: AspectRatioProvider,
    private val maxFaces: Int,
    editorUtilityManager: EditorUtilityManager,
) : AREffectPlayerProvider {

    /**
     * Holds the camera player; it is null until the first request and again after
     * clearCameraEffectPlayer.
     */
    private var cameraEffectPlayerInstance: EditorEffectPlayer? = null

    init {
        System.loadLibrary("native-core-sdk")
        editorUtilityManager.initialize()
    }

    private fun createCameraEffectPlayer(): EditorEffectPlayer {
        val resolution: VideoResolution.Exact = mediaResolutionProvider.provideOptimalCameraPreviewSize()
        // The aspect ratio is read once here, so a later ratio change reaches only a newly built
        // player.
        val size = mediaSizeResolver.resolveSize(
            resolution,
            aspectRatioProvider.provide(),
        )

        return FenriroClassFactory.createCameraEffectPlayer(size, maxFaces)
    }

    private fun createVideoEffectPlayer(size: Size): EditorEffectPlayer {
        return FenriroClassFactory.createOfflineVideoEffectPlayer(size, maxFaces)
    }

    override fun provideCameraEffectPlayer(): EditorEffectPlayer {
        return cameraEffectPlayerInstance
            ?: createCameraEffectPlayer()
                .also { cameraEffectPlayerInstance = it }
    }

    override fun provideVideoEffectPlayer(size: Size): EditorEffectPlayer {
        return createVideoEffectPlayer(size)
    }

    override fun canApplyEffects(): Boolean = true

    /**
     * This only drops the reference, and the next request builds a player with a freshly resolved
     * size.
     */
    override fun clearCameraEffectPlayer() {
        cameraEffectPlayerInstance = null
    }
}
