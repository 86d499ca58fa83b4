package com.fenriro.sdk.core

import android.view.View
import com.fenriro.sdk.core.effects.ArEffectInfo
import com.fenriro.sdk.core.params.ConsistencyMode
import com.fenriro.sdk.core.params.FullImageDataParams
import com.fenriro.sdk.core.params.PixelFormatType
import com.fenriro.sdk.core.params.ProcessImageParams
import com.fenriro.sdk.core.params.TextOnMaskInfo
import java.nio.ByteBuffer
import org.json.JSONException

/**
 * Manages AR effects.
 */
interface EditorEffectPlayer {
    /**
     * Returns utility class to send gesture events
     */
    fun getInputManager(): EditorInputManager?

    /**
     * Returns utility class to send touch events
     */
    fun getOnTouchListener(): View.OnTouchListener?

    /**
     * Captures the frame buffer.
     *
     * @param width  Capture texture width
     * @param height Capture texture height
     */
    fun captureBlit(width: Int, height: Int)

    /**
     * Requests Player to be destroyed.
     */
    fun destroy()

    /**
     * Draws the next frame.
     */
    fun draw(): Long

    /**
     * Enables blur.
     */
    fun enableBlur()

    /**
     * Returns [ArEffectInfo] that describes the effect.
     *
     * @return [ArEffectInfo]
     */
    fun getArEffectInfo(path: String): ArEffectInfo

    /**
     * Invokes an action of AR effect
     *
     * @param action Json set of parameters according to specific action
     */
    fun invokeAction(action: String)

    /**
     * Loads an effect.
     *
     * @param effectPath Path to an effect.
     */
    fun loadEffect(effectPath: String)

    /**
     * Loads an AR effect in async mode.
     *
     * @param effectPath Path to an effect.
     * @param listener   The listener that is invoked when the effect is loaded.
     */
    fun loadEffectAsync(effectPath: String, listener: OnEffectActivatedListener?)

    /**
     * Marks effect as paused.
     */
    fun playbackPause()

    /**
     * Plays the active effect.
     */
    fun playbackPlay()

    /**
     * Marks effect as stopped.
     */
    fun playbackStop()

    /**
     * Process the provided image with the current effect.
     *
     * @param fullImageData Generic image data representation.
     * @param pixelFormat   One of the supported pixel formats.
     * @param params        Set of params to perform image processing.
     * @return Buffer with processed image data.
     */
    fun processImage(
        fullImageData: FullImageDataParams,
        pixelFormat: PixelFormatType,
        params: ProcessImageParams
    ): ByteBuffer?

    /**
     * Puts video buffer into input frame queue.
     *
     * @param fullImageData Image data buffer.
     */
    fun pushFrame(fullImageData: FullImageDataParams)

    /**
     * Puts video buffer with assigned video frame number into input frame queue.
     *
     * @param fullImageData Image data buffer.
     * @param frameNumber Number of the frame.
     */
    fun pushFrameWithNumber(fullImageData: FullImageDataParams, frameNumber: Long)

    /**
     * Reads pixels from current render target.
     *
     * @param w Width of rectangle to read
     * @param h Height of rectangle to read
     * @return ByteBuffer containing the pixel data.
     */
    fun readPixels(w: Int, h: Int): ByteBuffer?

    /**
     * Changes effect frame size.
     *
     * @param width  Frame width.
     * @param height Frame height.
     */
    fun setEffectSize(width: Int, height: Int)

    /**
     * Set external camera texture for processing.
     *
     * @param externalCameraTextureId id of the external camera texture
     * @param width  Texture width.
     * @param height Texture height.
     */
    fun setExternalCameraTexture(externalCameraTextureId: Int, width: Int, height: Int)

    /**
     * Sets AR effect intensity.
     *
     * @param intensity Intensity value.
     * See [EffectConfigParser.calculateIntensityValue] for details
     */
    fun setIntensity(intensity: Float)

    /**
     * Sets the target consistency state which will be used for rendering.
     *
     * @param mode [ConsistencyMode] object
     */
    fun setRenderConsistencyMode(mode: ConsistencyMode)

    /**
     * Sets text to be rendered on the mask.
     *
     * @param ti [TextOnMaskInfo] object.
     */
    @Throws(JSONException::class)
    fun setTextOnMask(ti: TextOnMaskInfo)

    /**
     * Enable and disable the use of the external camera texture.
     *
     * @param enabled true to turn on, false to turn off
     */
    fun setUseExtCamTex(enabled: Boolean)

    /**
     * Call when surface is changed.
     *
     * @param width Surface width.
     * @param height Surface height.
     */
    fun surfaceChanged(width: Int, height: Int)

    /**
     * Call when surface is created.
     *
     * @param width Surface width.
     * @param height Surface height.
     */
    fun surfaceCreated(width: Int, height: Int)

    /**
     * Call when surface is destroyed.
     */
    fun surfaceDestroyed()

    /**
     * Unloads loaded effect.
     */
    fun unloadEffect()

    /**
     * Unloads loaded effect async mode.
     */
    fun unloadEffectAsync()
}
