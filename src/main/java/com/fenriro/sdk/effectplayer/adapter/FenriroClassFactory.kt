/*
 * Converts the SDK's own parameter types into the rendering library's classes and builds effect
 * players and helper managers. FenriroEffectPlayer calls it on each frame and image to build
 * FullImageData, and also for pixel formats and consistency modes. Frame data takes one of three
 * paths, chosen by FullImageDataParams.type: pushed camera frames, high-quality photos and video
 * playback. Both player builders throw IllegalStateException when the library factory returns
 * null. The camera player also gets a face limit and a fixed consistency mode.
 */
package com.fenriro.sdk.effectplayer.adapter

import android.content.Context
import android.graphics.Rect
import android.util.Size
import com.fenriro.sdk.core.EditorEffectPlayer
import com.fenriro.sdk.core.EffectConfigParser
import com.fenriro.sdk.core.params.ConsistencyMode
import com.fenriro.sdk.core.params.FullImageDataParams
import com.fenriro.sdk.core.params.PixelFormatType
import com.fenriro.sdk.core.params.TouchParams
import com.fenriro.sdk.effect_player.CameraOrientation
import com.fenriro.sdk.effect_player.EffectPlayer
import com.fenriro.sdk.effect_player.EffectPlayerConfigurationFactory
import com.fenriro.sdk.effect_player.EffectPlayerFactory
import com.fenriro.sdk.types.FullImageData
import com.fenriro.sdk.types.PixelFormat
import com.fenriro.sdk.types.PixelRect
import com.fenriro.sdk.types.Touch

internal object FenriroClassFactory {

    /**
     * This `when` is an exhaustive expression over the four core orientations, so a new core enum
     * value stops compilation until it is mapped here.
     */
    private fun getFenriroCameraOrientation(fullImageDataParams: FullImageDataParams): CameraOrientation =
        when (fullImageDataParams.cameraOrientation) {
            com.fenriro.sdk.core.params.CameraOrientation.DEG_0 -> CameraOrientation.DEG_0
            com.fenriro.sdk.core.params.CameraOrientation.DEG_90 -> CameraOrientation.DEG_90
            com.fenriro.sdk.core.params.CameraOrientation.DEG_180 -> CameraOrientation.DEG_180
            com.fenriro.sdk.core.params.CameraOrientation.DEG_270 -> CameraOrientation.DEG_270
        }

    /**
     * One-to-one mapping that decides the output pixel layout of processImage.
     */
    private fun getPixelFormat(pixelFormatType: PixelFormatType): PixelFormat =
        when (pixelFormatType) {
            PixelFormatType.ARGB -> PixelFormat.ARGB
            PixelFormatType.BGR -> PixelFormat.BGR
            PixelFormatType.BGRA -> PixelFormat.BGRA
            PixelFormatType.RGB -> PixelFormat.RGB
            PixelFormatType.RGBA -> PixelFormat.RGBA
        }

    /**
     * Coordinates and id are copied unchanged; no scaling to the surface size happens here.
     */
    private fun TouchParams.asFenriroTouch() = Touch(x, y, id)

    // Pixel format 1 is a single packed plane; anything else is passed as three planes
    private fun FullImageDataParams.asPushFrameFullImageData(): FullImageData =
        if (pixelFormat == 1) {
            // Packed branch: only plane0 and rowStride0 are read, and the other planes and all
            // pixel strides are ignored.
            FullImageData(
                plane0,
                Size(width, height),
                rowStride0,
                FullImageData.Orientation(
                    getFenriroCameraOrientation(this),
                    isRequireMirroring,
                    faceOrientation
                )
            )
        } else {
            // Every plane gets its own row and pixel stride, in plane order 0, 1, 2.
            FullImageData(
                Size(width, height),
                plane0,
                plane1,
                plane2,
                rowStride0,
                rowStride1,
                rowStride2,
                pixelStride0,
                pixelStride1,
                pixelStride2,
                FullImageData.Orientation(
                    getFenriroCameraOrientation(this),
                    isRequireMirroring,
                    faceOrientation
                )
            )
        }

    /**
     * Only `image` and the orientation fields are used; planes, strides, width and height are not
     * read for photos.
     */
    private fun FullImageDataParams.asHqPhotoFullImageData() = FullImageData(
        image,
        FullImageData.Orientation(
            getFenriroCameraOrientation(this),
            isRequireMirroring,
            faceOrientation
        )
    )

    /**
     * Row stride is derived as width * 4, so a 1280-pixel-wide frame gives 5120; face orientation
     * is forced to 0 whatever the params hold.
     */
    private fun FullImageDataParams.asPlayVideoFullImageData() = FullImageData(
        plane0,
        Size(width, height),
        width * 4,
        FullImageData.Orientation(
            getFenriroCameraOrientation(this),
            isRequireMirroring,
            0
        )
    )

    fun createBunubaTouch(touchParams: TouchParams) = touchParams.asFenriroTouch()

    /**
     * Three modes map by name; DEFAULT_SYNCHRONOUS_WHEN_TRACKING maps to the library's
     * SYNCHRONOUS_WHEN_EFFECT_LOADED.
     */
    fun createConsistencyMode(consistencyMode: ConsistencyMode) = when (consistencyMode) {
        ConsistencyMode.ASYNCHRONOUS_CONSISTENT -> com.fenriro.sdk.effect_player.ConsistencyMode.ASYNCHRONOUS_CONSISTENT
        ConsistencyMode.ASYNCHRONOUS_INCONSISTENT -> com.fenriro.sdk.effect_player.ConsistencyMode.ASYNCHRONOUS_INCONSISTENT
        ConsistencyMode.SYNCHRONOUS -> com.fenriro.sdk.effect_player.ConsistencyMode.SYNCHRONOUS
        ConsistencyMode.DEFAULT_SYNCHRONOUS_WHEN_TRACKING -> com.fenriro.sdk.effect_player.ConsistencyMode.SYNCHRONOUS_WHEN_EFFECT_LOADED
    }

    /**
     * Each call builds a new manager over the app's assets and files directory; nothing is cached.
     */
    fun createEffectResourceManager(context: Context) = EffectPlayerResourceManager(context.assets, context.filesDir)

    /**
     * Dispatches on the frame type, creating a fresh FullImageData per call.
     */
    fun createFullImageData(fullImageDataParams: FullImageDataParams) = when (fullImageDataParams.type) {
        FullImageDataParams.Type.PUSH_FRAME -> fullImageDataParams.asPushFrameFullImageData()
        FullImageDataParams.Type.HQ_PHOTO -> fullImageDataParams.asHqPhotoFullImageData()
        FullImageDataParams.Type.PLAY_VIDEO -> fullImageDataParams.asPlayVideoFullImageData()
    }

    fun createPixelFormat(pixelFormatType: PixelFormatType) = getPixelFormat(pixelFormatType)

    /**
     * We need [EffectPlayer] for:
     * - Faces detection ([EffectPlayer.setMaxFaces]).
     */
    fun createCameraEffectPlayer(size: Size, maxFaces: Int): EditorEffectPlayer {
        // The player is configured with the width and height of the given size.
        val effectPlayerConfiguration = EffectPlayerConfigurationFactory.createEffectPlayerConfiguration(size.width, size.height)
        val bnbEffectPlayer = EffectPlayerFactory.createEffectPlayer(effectPlayerConfiguration)
            ?: throw IllegalStateException("Instance must be initialized!")
        // Number of faces for tracker
        bnbEffectPlayer.setMaxFaces(maxFaces)
        // The camera player starts in this mode; FenriroEffectPlayer.setRenderConsistencyMode can
        // replace it later.
        bnbEffectPlayer.setRenderConsistencyMode(com.fenriro.sdk.effect_player.ConsistencyMode.SYNCHRONOUS_WHEN_EFFECT_LOADED)
        return FenriroEffectPlayer(bnbEffectPlayer, EffectConfigParser())
    }

    /**
     * Unlike the camera player, this one does not call setMaxFaces or setRenderConsistencyMode.
     */
    fun createOfflineVideoEffectPlayer(size: Size, maxFaces: Int): EditorEffectPlayer {
        val effectPlayerConfiguration = EffectPlayerConfigurationFactory.createEffectPlayerConfiguration(size.width, size.height)
        val bnbEffectPlayer = EffectPlayerFactory.createEffectPlayer(effectPlayerConfiguration)
            ?: throw IllegalStateException("EffectPlayer for offline video must be initialized!")
        return FenriroEffectPlayer(bnbEffectPlayer, EffectConfigParser())
    }

    /**
     * Converts right/bottom edges to width/height, e.g. Rect(10, 20, 110, 70) becomes
     * PixelRect(10, 20, 100, 50).
     */
    fun createPixelRect(rect: Rect) = PixelRect(rect.left, rect.top, rect.width(), rect.height())

    /**
     * Builds its own resource manager through createEffectResourceManager, so it never shares one
     * with other callers.
     */
    fun createUtilityManager(context: Context, faceArToken: String) =
        FenriroUtilityManager(context, createEffectResourceManager(context), faceArToken)
}
