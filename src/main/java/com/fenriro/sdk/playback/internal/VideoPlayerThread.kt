/*
 * Runs video playback on a dedicated worker thread that owns an EGL context and draws each decoded
 * frame with the visual effects applied. preRunInit builds the context, the mask renderer, the
 * effects drawer and the player wiring, and postRunClear tears them down in reverse. SurfaceHolder
 * events and other requests reach the thread through mHandler. Player state changes, new frames,
 * surface resizes and effect changes all funnel into processUpdatedPosition, which draws the
 * latest frame at the player's current time bundle. Position, viewport, screenshot and error
 * results flow out through VideoPlayer.Callback.
 */
package com.fenriro.sdk.playback.internal

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder

import com.fenriro.sdk.core.effects.EffectDrawable
import com.fenriro.sdk.core.ext.CoreTimeUtils
import com.fenriro.sdk.core.ext.replaceWith
import com.fenriro.sdk.core.gl.BnBGLUtils
import com.fenriro.sdk.core.gl.EglCore
import com.fenriro.sdk.core.gl.GlViewport
import com.fenriro.sdk.core.gl.OffscreenSurface
import com.fenriro.sdk.core.gl.RenderBuffer
import com.fenriro.sdk.core.gl.WindowSurface
import com.fenriro.sdk.core.media.ReleasableObject
import com.fenriro.sdk.core.params.ConsistencyMode
import com.fenriro.sdk.core.threads.BaseWorkThread
import com.fenriro.sdk.effects.ve.VideoEffectProvider
import com.fenriro.sdk.effects.ve.VideoEffectsHelper
import com.fenriro.sdk.playback.PlaybackError
import com.fenriro.sdk.playback.PlayerScaleType
import com.fenriro.sdk.playback.PlayerState
import com.fenriro.sdk.playback.VideoPlayer
import com.fenriro.sdk.ve.domain.TimeBundle
import com.fenriro.sdk.ve.domain.VideoRecordRange
import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.ve.effects.SpeedTimedEffect
import com.fenriro.sdk.ve.effects.VisualTimedEffect
import com.fenriro.sdk.ve.effects.music.MusicEffect
import com.fenriro.sdk.ve.effects.watermark.BitmapWatermarkBuilder
import com.fenriro.sdk.ve.effects.watermark.ExpiredTokenWatermarkProvider
import com.fenriro.sdk.ve.effects.watermark.WatermarkAlignment
import com.fenriro.sdk.ve.ext.DurationHelper
import com.fenriro.sdk.ve.ext.VideoEditorLicenceUtils
import com.fenriro.sdk.ve.ext.withWatermark
import com.fenriro.sdk.ve.render.GLEffectsDrawer
import com.fenriro.sdk.ve.render.IMaskRenderer
import com.fenriro.sdk.ve.render.IMaskRendererFactory
import com.fenriro.sdk.ve.render.OnEffectLoadingListener

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch

import kotlin.math.min

internal class VideoPlayerThread(
    private val maskFactory: IMaskRendererFactory,
    private val durationHelper: DurationHelper,
    private val context: Context,
    private val playerWrapper: PlayerWrapper,
    private var drawSize: Size,
) : BaseWorkThread<VideoPlayerHandler>("VideoPlayerThread"), ReleasableObject {

    companion object {
        private const val TAG = "VideoPlayerThread"

        /**
         * Width-to-height ratio above which updateViewport always uses zoom-inside. For example,
         * 720x1280 gives 0.5625, which is not above it, while 1080x1080 gives 1.0, which is.
         */
        private const val MAX_FIT_HEIGHT_ASPECT = 9.0 / 16.0

        /**
         * Runs once when the class is initialised, and any Exception from loading the native
         * library is swallowed.
         */
        init {
            try {
                System.loadLibrary("native-ve-sdk")
            }
            catch (_: Exception) { }
        }
    }

    /**
     * Created in preRunInit and released last in postRunClear; window surfaces are built on it.
     */
    private var eglCore: EglCore? = null
    private var maskRenderer: IMaskRenderer? = null

    /**
     * A 32x32 surface that keeps a context current whenever no window surface exists, such as
     * before surfaceCreated or after surfaceDestroyed.
     */
    private var offscreenSurface: OffscreenSurface? = null
    private var windowSurface: WindowSurface? = null

    private var glEffectsDrawer: GLEffectsDrawer? = null
    /**
     * One viewport instance mutated in place by updateViewport and passed to every on-screen draw
     * and to onViewportChanged.
     */
    private val screenViewport = GlViewport(drawSize)

    /**
     * Stays 0 until handleSurfaceChanged runs, so any earlier updateViewport works from a
     * zero-sized screen.
     */
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    private var scaleType = PlayerScaleType.FIT_SCREEN_HEIGHT
    private var maskEffectsListener: VideoPlayer.MaskEffectsListener? = null
    private var videoPlayerCallback: VideoPlayer.Callback? = null
    /**
     * Written by playerFrameListener and read by processUpdatedPosition; while it is null, nothing
     * is drawn.
     */
    private var latestFrame: PlayerVideoFrameListener.Frame? = null
    /**
     * Copies of the last filtered effect stacks, kept so handleSetRenderSize can rebuild the
     * drawer with the same effects and so setSpeed receives them.
     */
    private val speedEffects = mutableListOf<SpeedTimedEffect>()
    private val visualEffects = mutableListOf<VisualTimedEffect>()
    private val autcutEffects = mutableListOf<VisualTimedEffect>()
    private val supportedFxEffects: List<VideoEffectProvider<EffectDrawable>> =
        VideoEffectsHelper.takeAvailableFxEffects(context)

    private val supportedSpeedEffects: List<VideoEffectProvider<EffectDrawable>> =
        VideoEffectsHelper.takeAvailableSpeedEffects(context)

    private val playerWrapperListener = object : PlayerWrapper.Listener {
        override fun onStateChanged(state: PlayerState) {
            videoPlayerCallback?.onPlayStateChanged(state)
            // When playback finishes, the current frame is drawn once more and its position is
            // reported.
            if (state == PlayerState.FINISHED) {
                processUpdatedPosition(0, isFlippedHorizontally = false, swapBuffers = true, viewport = screenViewport, notifyPosition = true)
            }
        }

        override fun onError(e: PlaybackError) {
            videoPlayerCallback?.onVideoPlaybackError(e)
        }
    }

    private val playerFrameListener = object : PlayerVideoFrameListener {

        override fun onBeginVideoFrameReceive() {
            // no-op
        }

        // Every received frame replaces the previous one and is drawn and presented immediately,
        // with the position notified.
        override fun onVideoFrameReceived(frame: PlayerVideoFrameListener.Frame?) {
            latestFrame = frame
            processUpdatedPosition(0, isFlippedHorizontally = false, swapBuffers = true, viewport = screenViewport, notifyPosition = true)
        }
    }

    /**
     * Routes drawer errors through playerWrapperListener so they reach the callback as
     * PlaybackError.Effects.
     */
    private val glEffectErrorListener = GLEffectsDrawer.ErrorListener { effectId ->
        playerWrapperListener.onError(
            PlaybackError.Effects(effectId, "Error while create effect renderer")
        )
    }

    private val effectLoadingListener = object : OnEffectLoadingListener {
        override fun onEffectLoaded(path: String) {
            maskEffectsListener?.onEffectInitialActivationDone(path)
        }

        override fun onEffectLoadingStart(path: String) {
            maskEffectsListener?.onEffectInitialActivationStart(path)
        }
    }

    private val surfaceHolderCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            mHandler.sendSurfaceCreated(holder.surface)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            mHandler.sendSurfaceChanged(width, height)
        }

        // Blocks the calling thread until handleSurfaceDestroyed has released the window surface,
        // so the Surface is no longer rendered to once this callback returns; it waits only when
        // sendSurfaceDestroyed returns true.
        override fun surfaceDestroyed(holder: SurfaceHolder) {
            val barrier = CountDownLatch(1)
            if (mHandler.sendSurfaceDestroyed(barrier)) {
                barrier.await()
            }
        }
    }

    override fun constructHandler() = VideoPlayerHandler(this)

    /**
     * Order matters: the offscreen surface must be current before any GL call, and the mask
     * renderer must exist before the drawer that takes it.
     */
    override fun preRunInit() {
        val core = EglCore(null, 2)
        eglCore = core
        offscreenSurface = OffscreenSurface(core, 32, 32).also { it.makeCurrent() }

        GLES20.glDisable(GLES20.GL_CULL_FACE)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glClearColor(0f, 0f, 0f, 0f)

        BnBGLUtils.setupBlend()

        BnBGLUtils.checkGlErrorNoException("prepareGl")

        // setup mask renderer
        val newMaskRenderer = maskFactory.createMaskRenderer(drawSize.width, drawSize.height, ConsistencyMode.SYNCHRONOUS)

        // Assigned before the null check, so postRunClear can still see the field if
        // requireNotNull throws.
        maskRenderer = newMaskRenderer
        requireNotNull(newMaskRenderer)

        // setup drawer
        GLEffectsDrawer
            .getEffectsDrawer(
                newMaskRenderer,
                durationHelper,
                null,
                null,
                drawSize.width, drawSize.height,
                true
            )
            .also {
                it.setErrorListener(glEffectErrorListener)
                it.setEffectLoadingListener(effectLoadingListener)
                glEffectsDrawer = it
            }

        // setup playback
        playerWrapper.apply {
            init(playerFrameListener)
            setListener(playerWrapperListener)
            setDrawSize(drawSize)
        }
    }

    /**
     * Surfaces, renderers and the drawer are released before the EGL core, which is detached from
     * the thread first.
     */
    override fun postRunClear() {
        BnBGLUtils.checkGlErrorNoException("releaseGl start")

        windowSurface?.release()?.also { windowSurface = null }
        offscreenSurface?.release()?.also { offscreenSurface = null }
        maskRenderer?.release()?.also { maskRenderer = null }
        glEffectsDrawer?.release()?.also { glEffectsDrawer = null }

        eglCore?.also {
            it.makeNothingCurrent()
            it.release()
            eglCore = null
        }

        releaseHandler()
    }

    /**
     * An invalid Surface leaves windowSurface null, and drawing then falls back to keeping the
     * offscreen surface current.
     */
    fun handleSurfaceCreated(surface: Surface) {
        windowSurface?.release()
        windowSurface = surface
            .takeIf { it.isValid }
            ?.let { WindowSurface(eglCore!!, it, false) }

        (windowSurface ?: offscreenSurface)?.makeCurrent()
    }

    fun handleSurfaceChanged(surfaceWidth: Int, surfaceHeight: Int) {
        this.surfaceWidth = surfaceWidth
        this.surfaceHeight = surfaceHeight
        updateViewport()

        // Each pass draws and swaps, so the current frame is presented twice in a row after a
        // resize.
        repeat(2) {
            processUpdatedPosition(
                0,
                isFlippedHorizontally = false,
                swapBuffers = true,
                viewport = screenViewport,
                notifyPosition = true
            )
        }
    }

    /**
     * The drawer is told first, then the window surface is released and the offscreen surface made
     * current so the context stays usable; counting down last releases the waiting
     * surfaceDestroyed caller.
     */
    fun handleSurfaceDestroyed(barrier: CountDownLatch) {
        glEffectsDrawer?.onSurfaceDestroyed()

        windowSurface?.release()
        windowSurface = null

        offscreenSurface?.makeCurrent()

        barrier.countDown()
    }

    fun handleVideoRanges(ranges: List<VideoRecordRange>, position: Int) {
        durationHelper.setVideoRanges(ranges)

        // A position of -1 means no target position, so the wrapper receives null instead of a
        // time bundle.
        val updatedPosition = if (position != -1) {
            durationHelper.getTimeBundleFromTotalPosition(position)
        } else {
            null
        }

        val durations = playerWrapper.putVideoRanges(ranges, updatedPosition)
        videoPlayerCallback?.onRangeDurationsMsUpdated(durations)
    }

    fun handleSetEffects(newEffects: Effects) {
        setEffects(newEffects)
    }

    fun handleSetMusicEffects(musicEffects: List<MusicEffect>) {
        playerWrapper.setMusicEffects(musicEffects)
    }

    fun handleScaleType(scaleType: PlayerScaleType) {
        this.scaleType = scaleType
        updateViewport()
    }

    fun handlePlay(isLooping: Boolean) {
        // With no total duration there is nothing to play, so the request is ignored.
        if (durationHelper.totalDuration == 0) {
            return
        }

        // An ended player is rewound first, so play restarts from the beginning.
        if (playerWrapper.isEnded) {
            playerWrapper.rewind()
        }

        playerWrapper.play(isLooping)
    }

    fun handlePause() {
        playerWrapper.pause()
    }

    fun handleSeekTo(positionMs: Int) {
        val newTimeBundle = durationHelper.getTimeBundleFromTotalPosition(positionMs)
        playerWrapper.seekTo(newTimeBundle)
    }

    fun handleVideoVolume(volume: Float) {
        playerWrapper.setVideoVolume(volume)
    }

    fun handleSetMaskEffectsListener(maskEffectsListener: VideoPlayer.MaskEffectsListener?) {
        this.maskEffectsListener = maskEffectsListener
    }

    /**
     * Draws into an offscreen framebuffer at drawSize and not into the window, without swapping
     * and with the flip flag set, unlike the on-screen draws.
     */
    fun handleTakeScreenshot() {
        val width = drawSize.width
        val height = drawSize.height

        val buffer = RenderBuffer.prepareFrameBuffer(
            drawSize.width,
            drawSize.height,
            shouldRelease = false
        )

        val screenshotViewport = GlViewport(0, 0, width, height)
        val glTargetFrame = buffer.frameBufferId

        processUpdatedPosition(
            glTargetFrame,
            isFlippedHorizontally = true,
            swapBuffers = false,
            screenshotViewport
        )

        // Four bytes per RGBA pixel, so 720x1280 needs 3,686,400 bytes; the framebuffer is
        // released right after the read.
        val buff = ByteBuffer
            .allocateDirect(4 * width * height)
            .order(ByteOrder.LITTLE_ENDIAN)

        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buff)
        buffer.release()

        (buff as Buffer).rewind()
        // The buffer is rewound first because copyPixelsFromBuffer reads from its current
        // position.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(buff)

        videoPlayerCallback?.onScreenshotTaken(bitmap)
    }

    fun handleSetLutIntensity(intensity: Float) {
        glEffectsDrawer?.setLutIntensity(intensity)
    }

    fun handleSetRenderSize(size: Size) {
        // An unchanged size skips the drawer rebuild entirely.
        if (drawSize == size) {
            return
        }

        drawSize = size
        glEffectsDrawer?.release()

        // The mask renderer is reused, and its resolution is set to the shorter side, so 1080x1920
        // gives 1080.
        val newMaskRenderer = requireNotNull(maskRenderer)
        newMaskRenderer.setDrawResolution(min(drawSize.width, drawSize.height))

        // Unlike preRunInit, the rebuilt drawer receives the stored visual and autocut stacks so
        // current effects survive the resize.
        GLEffectsDrawer
            .getEffectsDrawer(
                newMaskRenderer,
                durationHelper,
                visualEffects,
                autcutEffects,
                drawSize.width, drawSize.height,
                true
            )
            .also {
                it.setErrorListener(glEffectErrorListener)
                it.setEffectLoadingListener(effectLoadingListener)
                glEffectsDrawer = it
            }

        playerWrapper.setDrawSize(drawSize)

        updateViewport()

        // Redraws at the new size without reporting a position.
        processUpdatedPosition(
            0,
            isFlippedHorizontally = false,
            swapBuffers = true,
            viewport = screenViewport,
            notifyPosition = false
        )
    }

    /**
     * Does nothing unless a window surface, a received frame and a player time bundle all exist,
     * so a screenshot also needs a window surface.
     */
    private fun processUpdatedPosition(
        targetFrameBufferId: Int = 0,
        isFlippedHorizontally: Boolean,
        swapBuffers: Boolean,
        viewport: GlViewport,
        notifyPosition: Boolean = false
    ) {
        val windowSurface = windowSurface ?: return
        val frame = latestFrame ?: return
        val timeBundle = processPlayerPosition(notifyPosition) ?: return
        // The time bundle's position in milliseconds is converted by CoreTimeUtils.milli2sec and
        // passed to the drawer as a float.
        val machineTime = CoreTimeUtils.milli2sec(durationHelper.getPositionMsFromTimeBundle(timeBundle).toLong()).toFloat()

        // RGB frames arrive as a single texture, while YUV frames carry separate textures plus raw
        // data, so each goes to its own drawer entry point.
        when (frame) {
            is PlayerVideoFrameListener.Frame.Rgb -> glEffectsDrawer?.drawExternalTexture(
                machineTime,
                frame.tex,
                timeBundle,
                viewport,
                frame.params,
                targetFrameBufferId,
                isFlippedHorizontally
            )

            is PlayerVideoFrameListener.Frame.Yuv -> glEffectsDrawer?.drawOnBuffers(
                machineTime,
                frame.params,
                frame.textures,
                frame.data,
                timeBundle,
                viewport,
                targetFrameBufferId,
                isFlippedHorizontally
            )
        }

        // The presentation time is stamped just before swapping, only for on-screen draws.
        if (swapBuffers) {
            windowSurface.setPresentationTime(System.nanoTime())
            windowSurface.swapBuffers()
        }
    }

    private fun setEffects(effects: Effects) {
        // Keep only effects whose drawables are available on this device
        var modifiedEffects = effects
            .filter { effect ->
                when (effect.drawable.type) {
                    1 -> supportedFxEffects.any { it.clazz == effect.drawable.javaClass }
                    3 -> supportedSpeedEffects.any { it.clazz == effect.drawable.javaClass }
                    else -> true
                }
            }
        // Without playback API support in the licence, a centred bitmap watermark is added to the
        // effects.
        if (!VideoEditorLicenceUtils.supportsPlaybackApi) {
            modifiedEffects = modifiedEffects.withWatermark(BitmapWatermarkBuilder(ExpiredTokenWatermarkProvider(context)), WatermarkAlignment.Center)
        }
        // The stored lists are replaced in place, which keeps the same list instances that are
        // handed to a rebuilt drawer.
        speedEffects.replaceWith(modifiedEffects.speedStack)
        visualEffects.replaceWith(modifiedEffects.visualStack)
        autcutEffects.replaceWith(modifiedEffects.autocutStack)

        glEffectsDrawer?.setEffects(
            modifiedEffects.visualStack,
            modifiedEffects.autocutStack
        )
        playerWrapper.setSpeed(speedEffects)
        // Redraws the current frame with the new effects, without notifying position.
        processUpdatedPosition(
            0,
            isFlippedHorizontally = false,
            swapBuffers = true,
            viewport = screenViewport,
        )
    }

    /**
     * Returns the bundle even when it is null; the total position is computed only for a non-null
     * bundle and is pushed to the wrapper on every call, while the callback hears of it only when
     * notifyPosition is true.
     */
    private fun processPlayerPosition(notifyPosition: Boolean): TimeBundle? {
        val timeBundle = playerWrapper.currentTimeBundle
        if (timeBundle != null) {
            val totalPosition = durationHelper.getTotalPositionFromWindowPosition(
                timeBundle.window,
                timeBundle.time
            )
            playerWrapper.updatePlayerPosition(
                durationHelper.getPositionMsFromTimeBundle(timeBundle),
                totalPosition
            )

            if (notifyPosition) {
                videoPlayerCallback?.onVideoPositionChanged(totalPosition)
            }
        }
        return timeBundle
    }

    fun handleEnableObjectEffects(enable: Boolean) {
        glEffectsDrawer?.setEnableDrawObjects(enable)
    }

    fun handleEnableSpeedEffects(enable: Boolean) {
        playerWrapper.setSpeedEnabled(enable = enable)
    }

    private fun updateViewport() {
        // Uses drawSize's ratio, not the surface's, to choose between the two fitting modes.
        val aspect = (drawSize.width.toDouble()) / drawSize.height

        if (scaleType == PlayerScaleType.CENTER_INSIDE || aspect > MAX_FIT_HEIGHT_ASPECT) {
            GlViewport.setViewportZoomInside(
                screenViewport,
                screenWidth = surfaceWidth,
                screenHeight = surfaceHeight,
                textureWidth = drawSize.width,
                textureHeight = drawSize.height,
            )
        } else {
            GlViewport.setViewportHeightAlign(
                screenViewport,
                screenWidth = surfaceWidth,
                screenHeight = surfaceHeight,
                textureWidth = drawSize.width,
                textureHeight = drawSize.height
            )
        }
        videoPlayerCallback?.onViewportChanged(screenViewport)
    }

    fun isPlaying() = playerWrapper.isPlaying

    /**
     * Applying an empty Effects still goes through setEffects, so the watermark rule and redraw
     * apply there too.
     */
    fun clearVisualEffects() {
        setEffects(Effects())
    }

    /**
     * Surface events reach this thread only after the holder has this callback registered.
     */
    fun setSurfaceHolder(holder: SurfaceHolder) {
        holder.addCallback(surfaceHolderCallback)
    }

    fun clearSurfaceHolder(holder: SurfaceHolder) {
        holder.removeCallback(surfaceHolderCallback)
    }

    fun setupCallback(callback: VideoPlayer.Callback?) {
        videoPlayerCallback = callback
    }

    /**
     * Listeners are cleared first so no callbacks fire during teardown; shutdown is handed to the
     * wrapper's release as a function reference.
     */
    override fun release() {
        maskEffectsListener = null
        videoPlayerCallback = null

        playerWrapper.release(::shutdown)
    }
}
