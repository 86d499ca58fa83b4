/*
 * Forwards each player command to a VideoPlayerHandler on a VideoPlayerThread, which prepare
 * creates and release drops. Both are nullable, so commands sent before prepare or after release
 * are silently ignored and isPlaying returns false. play and setVideoRanges first ask
 * FenriroLicenseManager for the licence state and run only when notifyLicenseResult reports a
 * valid licence. Volume, effects and other settings go to the handler as messages, while surface
 * holders go straight to the thread.
 */
package com.fenriro.sdk.playback.internal

import android.content.Context
import android.util.Size
import android.view.SurfaceHolder

import actions.Action
import com.fenriro.sdk.core.license.FenriroLicenseManager
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.VideoPlayer
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.ve.effects.music.MusicEffect
import com.fenriro.sdk.ve.ext.DurationHelper
import com.fenriro.sdk.ve.ext.VideoEditorLicenceUtils
import com.fenriro.sdk.ve.render.IMaskRendererFactory

/**
 * [VideoPlayer] implementation that renders video to a [android.view.Surface].
 */
internal class FenriroVideoPlayer(
    private val maskRendererFactory: IMaskRendererFactory,
    private val durationHelper: DurationHelper,
    private val playerWrapperFactory: PlayerWrapperFactory,
    private val context: Context
) : VideoPlayer {

    /**
     * Set only by a successful prepare and cleared by release; every handler call uses ?. and is a
     * no-op while this is null.
     */
    private var playerHandler: VideoPlayerHandler? = null

    internal var playerThread: VideoPlayerThread? = null

    init {
        VideoEditorLicenceUtils.supportsPlaybackApi
    }

    override fun pause() {
        playerHandler?.sendPause()
    }

    /**
     * The play message is sent only after the licence check reports valid, so an invalid licence
     * leaves playback untouched.
     */
    override fun play(isRepeat: Boolean) = checkLicense {
        playerHandler?.sendPlay(isRepeat)
    }

    override fun setCallback(callback: VideoPlayer.Callback?) {
        playerHandler?.setupCallback(callback)
    }

    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder) {
        playerThread?.setSurfaceHolder(surfaceHolder)
    }

    override fun clearSurfaceHolder(surfaceHolder: SurfaceHolder) {
        playerThread?.clearSurfaceHolder(surfaceHolder)
    }

    override fun seekTo(positionMs: Int) {
        playerHandler?.sendSeekTo(positionMs)
    }

    override fun setVolume(volume: Float) {
        playerHandler?.sendSetVideoVolume(volume)
    }

    /**
     * Shutdown is sent before any join so the thread can finish its loop. Both fields are cleared
     * even without waiting, so isPrepared is false right after this returns.
     */
    override fun release(waitForThread: Boolean) {
        playerHandler?.sendShutdown()
        if (waitForThread) {
            playerThread?.join()
        }
        playerHandler = null
        playerThread = null
    }

    override fun setVideoRanges(videoRanges: List<VideoRecordRange>, seekTotalPositionMs: Int) =
        checkLicense {
            playerHandler?.sendVideoRanges(videoRanges, seekTotalPositionMs)
        }

    override fun setScaleType(scaleType: PlayerScaleType) {
        playerHandler?.sendScaleType(scaleType)
    }

    override fun setVideoSize(size: Size) {
        playerHandler?.sendRenderSize(size)
    }

    override fun setEffects(effects: Effects) {
        // An empty Effects sends a clear message instead of an empty set, and a non-empty one is
        // passed through deepCopy before it is sent.
        if (effects.isEmpty) playerHandler?.sendClearEffects()
        else playerHandler?.sendSetEffects(effects.deepCopy())
    }

    override fun setLutIntensity(intensity: Float) {
        // Clamps to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
        playerHandler?.sendSetLutIntensity(intensity.coerceIn(0f, 1f))
    }

    override fun setMaskEffectsListener(listener: VideoPlayer.MaskEffectsListener?) {
        playerHandler?.sendSetMaskEffectsListener(listener)
    }

    override fun setMusicEffects(effects: List<MusicEffect>) {
        playerHandler?.setMusicEffects(effects)
    }

    override fun isPlaying(): Boolean = playerThread?.isPlaying() == true

    /**
     * False once the thread has ended, even before release clears the fields.
     */
    override fun isPrepared(): Boolean = playerThread != null && playerThread?.isAlive == true && playerHandler != null

    /**
     * Builds a thread with a wrapper taken from the factory and the given size, starts it, and
     * casts its handler. Any Throwable, including a failed cast, makes this return false.
     */
    override fun prepare(size: Size): Boolean {
        return try {
            playerThread = VideoPlayerThread(
                maskRendererFactory,
                durationHelper,
                context,
                playerWrapperFactory.providePlayerWrapper(),
                size
            )
            playerHandler = playerThread?.startAndGetHandler() as VideoPlayerHandler
            true
        } catch (t: Throwable) {
            false
        }
    }

    override fun takeScreenshot() {
        playerHandler?.sendTakeScreenshot()
    }

    override fun enableSpeedEffects(enable: Boolean) {
        playerHandler?.sendEnableSpeedEffects(enable)
    }

    override fun enableObjectEffects(enable: Boolean) {
        playerHandler?.sendEnableObjectEffects(enable)
    }

    // Runs the action only when the playback license is valid
    private fun checkLicense(onLicenseReady: () -> Unit) {
        // The action is wrapped in a LicenseDialogCallback, which must reach notifyLicenseResult
        // for it to run.
        FenriroLicenseManager.getLicenseState(LicenseDialogCallback(onLicenseReady))
    }

    companion object {
        const val TAG = "FenriroVideoPlayer"

        /** The licence's answer to one checked call: it runs only under a valid licence. */
        @JvmStatic
        fun notifyLicenseResult(onLicenseReady: Action?, isValid: Boolean) {
            // A null action or an invalid licence does nothing.
            if (isValid) onLicenseReady?.invoke()
        }
    }
}
