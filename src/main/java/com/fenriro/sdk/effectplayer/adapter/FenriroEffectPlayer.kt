/*
 * Implements EditorEffectPlayer by forwarding each call to the library's EffectPlayer and turning
 * SDK parameters into library types through FenriroClassFactory. Construction mutes effect audio.
 * The effect manager is looked up again on each use and throws if the library returns none. At
 * most one activation listener wrapper is attached by loadEffectAsync; the next async load
 * replaces it and unloadEffect removes it. Script calls such as intensity, actions and text go to
 * the current effect and do nothing when no effect is loaded.
 */
package com.fenriro.sdk.effectplayer.adapter

import android.net.Uri
import android.view.View
import com.fenriro.sdk.Recycler
import com.fenriro.sdk.core.EditorEffectPlayer
import com.fenriro.sdk.core.EffectConfigParser
import com.fenriro.sdk.core.OnEffectActivatedListener
import com.fenriro.sdk.core.effects.ArEffectInfo
import com.fenriro.sdk.core.params.ConsistencyMode
import com.fenriro.sdk.core.params.FullImageDataParams
import com.fenriro.sdk.core.params.PixelFormatType
import com.fenriro.sdk.core.params.ProcessImageParams
import com.fenriro.sdk.core.params.TextOnMaskInfo
import com.fenriro.sdk.core.params.effectPlayerMessage
import com.fenriro.sdk.effect_player.EffectActivatedListener
import com.fenriro.sdk.effect_player.EffectManager
import com.fenriro.sdk.effect_player.EffectPlayer
import com.fenriro.sdk.effect_player.EffectInfoAccess
import org.json.JSONException
import java.nio.ByteBuffer

internal class FenriroEffectPlayer(
    private val effectPlayer: EffectPlayer,
    private val effectConfigParser: EffectConfigParser
) : EditorEffectPlayer {

    companion object {
        // Effects are played muted
        private const val VOLUME_OFF = 0.0f
    }

    /**
     * Keeps the wrapper handed to the effect manager so the same instance can be passed to
     * removeEffectActivatedListener later; null until an async load with a listener.
     */
    private var effectActivatedListener: EffectActivatedListener? = null
    /**
     * Set only by enableBlur and never reset; read only when loadEffectAsync starts a load.
     */
    private var enableBlur: Boolean = false

    /**
     * One wrapper for the player's lifetime, shared by getInputManager and the touch listener.
     */
    private val inputManager = FenriroInputManager(effectPlayer.inputManager)

    /**
     * Built on the first getOnTouchListener call and reused after that; NONE mode adds no locking
     * around that first build.
     */
    private val maskTouchListener: View.OnTouchListener by lazy(LazyThreadSafetyMode.NONE) {
        FenriroSdkTouchListener(inputManager)
    }

    /**
     * Calls effectManager() on every access, so init and each method that uses it throw
     * IllegalStateException when the library returns null.
     */
    private val EffectPlayer.effectManager: EffectManager
        get() = effectManager() ?: throw IllegalStateException("Effect manager must not be null")

    private fun removeEffectActivatedListener() {
        effectActivatedListener?.let { effectPlayer.effectManager.removeEffectActivatedListener(it) }
    }

    init {
        // Runs during construction, so effect audio is already muted before any effect is loaded.
        effectPlayer.effectManager.setEffectVolume(VOLUME_OFF)
    }

    override fun captureBlit(width: Int, height: Int) {
        effectPlayer.captureBlit(width, height)
    }

    override fun destroy() {
        Recycler.recycle(effectPlayer)
    }

    override fun draw(): Long = effectPlayer.draw()

    override fun getArEffectInfo(path: String): ArEffectInfo {
        val effectInfo = EffectInfoAccess.getEffectInfo(path)

        // The fourth flag is always false, and the duration comes from parsing the effect at the
        // same path as a Uri.
        return ArEffectInfo(
            path,
            effectInfo.usesBgSeparation,
            effectInfo.usesTouches,
            false,
            effectConfigParser.getEffectDuration(Uri.parse(path))
        )
    }

    override fun getInputManager(): FenriroInputManager = inputManager

    override fun getOnTouchListener(): View.OnTouchListener = maskTouchListener

    override fun invokeAction(code: String) {
        // The code runs inside the current effect; with no effect loaded the call is skipped
        // silently.
        effectPlayer.effectManager.current()?.evalJs(code, null)
    }

    override fun loadEffect(path: String) {
        effectPlayer.effectManager.load(path)
    }

    override fun loadEffectAsync(path: String, listener: OnEffectActivatedListener?) {
        // clear previous effectActivatedListener
        removeEffectActivatedListener()

        // add new listener
        listener?.let { listener ->
            effectActivatedListener = EffectActivatedListener { path ->
                listener.onEffectActivated(path)
            }
            effectPlayer.effectManager.addEffectActivatedListener(effectActivatedListener)
        }

        // Blur is requested on the effect object returned by loadAsync, right after the load
        // starts; when that result is null no blur call is made.
        effectPlayer.effectManager.loadAsync(path).let {
            if (enableBlur && it != null) {
                it.evalJs("enableBlur()", null)
            }
        }
    }

    override fun playbackPause() {
        effectPlayer.playbackPause()
    }

    override fun playbackPlay() {
        effectPlayer.playbackPlay()
    }

    override fun playbackStop() {
        effectPlayer.playbackStop()
    }

    override fun processImage(
        fullImageDataParams: FullImageDataParams,
        pixelFormatType: PixelFormatType,
        processImageParams: ProcessImageParams
    ): ByteBuffer? = effectPlayer.processImage(
        FenriroClassFactory.createFullImageData(fullImageDataParams),
        FenriroClassFactory.createPixelFormat(pixelFormatType)
    ).data

    override fun pushFrame(fullImageDataParams: FullImageDataParams) {
        effectPlayer.pushFrame(FenriroClassFactory.createFullImageData(fullImageDataParams))
    }

    override fun pushFrameWithNumber(fullImageDataParams: FullImageDataParams, timestamp: Long) {
        effectPlayer.pushFrameWithNumber(FenriroClassFactory.createFullImageData(fullImageDataParams), timestamp)
    }

    override fun readPixels(width: Int, height: Int): ByteBuffer? = null

    override fun setEffectSize(width: Int, height: Int) {
        effectPlayer.effectManager.setEffectSize(width, height)
    }

    override fun setExternalCameraTexture(externalTexture: Int, width: Int, height: Int) {
        effectPlayer.setExternalCameraTexture(externalTexture, width, height)
    }

    override fun setIntensity(intensity: Float) {
        // The float is written into the script text, e.g. 0.5f gives "setAll(0.5)", and is applied
        // only to the current effect.
        effectPlayer.effectManager.current()?.evalJs("setAll($intensity)", null)
    }

    override fun setRenderConsistencyMode(consistencyMode: ConsistencyMode) {
        effectPlayer.setRenderConsistencyMode(FenriroClassFactory.createConsistencyMode(consistencyMode))
    }

    @Throws(JSONException::class)
    override fun setTextOnMask(textOnMaskInfo: TextOnMaskInfo) {
        // Declared to throw JSONException; nothing is sent when no effect is current.
        effectPlayer.effectManager.current()?.callJsMethod("setTextOnMask", textOnMaskInfo.effectPlayerMessage)
    }

    override fun setUseExtCamTex(useExtCamTex: Boolean) {
        effectPlayer.setUseExtCamTex(useExtCamTex)
    }

    override fun surfaceChanged(width: Int, height: Int) {
        effectPlayer.surfaceChanged(width, height)
    }

    override fun surfaceCreated(width: Int, height: Int) {
        effectPlayer.surfaceCreated(width, height)
    }

    override fun surfaceDestroyed() {
        effectPlayer.surfaceDestroyed()
    }

    override fun unloadEffect() {
        // The listener is detached before loading the empty path, so unloading does not notify the
        // last async caller.
        removeEffectActivatedListener()
        effectPlayer.effectManager.load("")
    }

    override fun unloadEffectAsync() {
        // Unlike unloadEffect, this keeps any registered activation listener attached.
        effectPlayer.effectManager.loadAsync("")
    }

    override fun enableBlur() {
        // Affects only later loadEffectAsync calls; the effect already loaded is not changed.
        enableBlur = true
    }
}
